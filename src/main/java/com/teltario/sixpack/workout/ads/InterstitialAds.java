/*
 * Throttles loads of one interstitial ad handler and forwards its loaded, failed and closed events
 * to the listener from the latest load call. A load is issued when no earlier load is pending or
 * when 30 minutes have passed since the last one. Otherwise the call only swaps the listener and
 * relies on the ad already in flight or cached. onLoaded and onFailed reopen the gate, and show
 * displays the ad only once the handler reports it loaded.
 */
package com.teltario.sixpack.workout.ads;

import android.content.Context;
import android.text.TextUtils;

import com.teltario.sixpack.workout.ads.impl.InterstitialAdWrapper;
import com.teltario.sixpack.workout.ads.base.AdEventListener;
import com.teltario.sixpack.workout.ads.base.InterstitialAdHandler;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.Strings;

public final class InterstitialAds implements AdEventListener {

    /**
     * Starts at 0, so the first load always counts as out of time: current epoch milliseconds far
     * exceed 1800000.
     */
    private long lastLoadTime = 0;
    /**
     * False while a load is pending; onLoaded and onFailed set it back to true.
     */
    private boolean canLoad = true;

    public InterstitialAdHandler interstitialAd;

    public InterstitialAds(Context context, String[] configs) {
        if (configs != null && configs.length > 1) {
            String adSrc = Strings.decode(configs[0]);
            if (!TextUtils.isEmpty(adSrc)) {
                this.interstitialAd = new InterstitialAdWrapper(context, adSrc);
            }
        }
    }

    public final void show() {
        if (isReady()) {
            interstitialAd.show();
        }
    }

    public InterstitialListener listener;

    public final void load(InterstitialListener interstitialListener) {
        if (interstitialAd != null) {
            // The listener is replaced even when no load is issued, so the previous caller stops
            // getting callbacks.
            this.listener = interstitialListener;
            boolean isOutTime = false;
            // reload only after 30 minutes unless the previous load has finished
            if (System.currentTimeMillis() - lastLoadTime >= 1800000L) {
                isOutTime = true;
            }
            Logger.debug("CoachInterstitialAds", "isOutTime" + isOutTime);
            // Example: a load at time t, then a second call at t+10 min with no callback yet:
            // 600000 < 1800000 and canLoad is false, so nothing loads. At t+31 min a new load goes
            // out even if the first never answered.
            if (!isOutTime && !canLoad) {
                Logger.debug("CoachInterstitialAds", "read cache");
            } else {
                Logger.debug("CoachInterstitialAds", "OutTime load again");
                interstitialAd.setListener(this);
                interstitialAd.load();
                lastLoadTime = System.currentTimeMillis();
                canLoad = false;
            }
        }
    }

    public final boolean isReady() {
        return (interstitialAd != null && interstitialAd.isLoaded());
    }

    @Override
    public final void onLoaded() {
        Logger.info("CoachInterstitialAds", "===============onAdLoaded==========>>>1:");
        if (listener != null) {
            listener.onLoaded();
        }
        // Set after the listener is notified, so a load made from inside listener.onLoaded still
        // sees canLoad false and, within 30 minutes, is skipped.
        canLoad = true;
    }

    @Override
    public final void onFailed() {
        Logger.info("CoachInterstitialAds", "===============onAdFailed==========>>>1:");
        if (listener != null) {
            listener.onFailed();
        }
        canLoad = true;
    }

    @Override
    public final void onClosed() {
        Logger.info("CoachInterstitialAds", "===============onAdClosed==========>>>1:");
        if (listener != null) {
            // Closing does not touch the gate; a fresh ad needs another load call.
            listener.onClosed();
        }
    }

    @Override
    public final void onClicked() {
        Logger.info("CoachInterstitialAds", "===============onAdClicked==========>>>1:");
    }

    public final void destroy() {
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd.destroy();
            // After this, load, show and isReady all do nothing, because they check for a null
            // handler.
            interstitialAd = null;
        }
        listener = null;
    }

    public interface InterstitialListener {

        void onLoaded();

        void onClosed();

        void onFailed();
    }
}
