/*
 * Wraps one banner ad handler and passes its load results to one BannerListener. The constructor
 * creates the handler only when the config array has at least two entries and its first entry
 * decodes to a non-empty string. Otherwise every method does nothing and isReady stays false.
 * Loading starts in setListener, not in the constructor, so setListener must run before show can
 * attach anything. After destroy releases the handler, the object does nothing more.
 */
package com.teltario.sixpack.workout.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.ads.impl.BannerAdWrapper;
import com.teltario.sixpack.workout.ads.base.AdEventListener;
import com.teltario.sixpack.workout.ads.base.BannerAdHandler;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.Strings;

public final class BannerAds implements AdEventListener {

    /**
     * Null when the config was rejected or after destroy; every use checks for null first.
     */
    private BannerAdHandler bannerAd;

    protected BannerListener listener;

    /**
     * Only configs[0] is decoded, yet the array needs two entries: a one-element array creates no
     * handler, even if its entry is usable.
     */
    public BannerAds(Context context, String[] configs) {
        if (configs != null && configs.length > 1) {
            String adSrc = Strings.decode(configs[0]);
            if (!TextUtils.isEmpty(adSrc)) {
                this.bannerAd = new BannerAdWrapper(context, adSrc);
            }
        }
    }

    /**
     * Attaches only after the handler reports loaded, so a show called straight after setListener
     * usually attaches nothing.
     */
    public final void show(ViewGroup parentView) {
        if (isReady()) {
            bannerAd.attachTo(parentView);
        }
    }

    public final void setListener(BannerListener adListener) {
        // Each call registers this object again and starts a new load, so calling it twice issues
        // two loads.
        this.listener = adListener;
        if (bannerAd != null) {
            bannerAd.setListener(this);
            bannerAd.load();
        }
    }

    public final boolean isReady() {
        return (bannerAd != null && bannerAd.isLoaded());
    }

    @Override
    public final void onLoaded() {
        Logger.info("CoachBannerAds", "===============onAdLoaded==========>>>1:");
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public final void onFailed() {
        Logger.info("CoachBannerAds", "===============onAdFailed==========>>>1:");
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public final void onClosed() {
        Logger.info("CoachBannerAds", "===============onAdClosed==========>>>1:");
    }

    @Override
    public final void onClicked() {
        Logger.info("CoachBannerAds", "===============onAdClicked==========>>>1:");
    }

    public final void destroy() {
        if (bannerAd != null) {
            // Unhooking before destroy keeps late callbacks from reaching this object or its
            // released listener.
            bannerAd.setListener(null);
            bannerAd.destroy();
            bannerAd = null;
        }
        listener = null;
    }

    public final void clearListener() {
        listener = null;
    }

    public interface BannerListener {

        void onLoaded();

        void onFailed();
    }
}
