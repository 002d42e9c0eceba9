/*
 * Manages one native ad handler with the same 30-minute load throttle as the interstitial wrapper.
 * It reports loading, show and error milestones to the event tracker under the raw, undecoded
 * first config entry. Each real load passes a layout naming the workout list's native ad item and
 * the ids of its title, body, icon, cover, cover image and action views. reload repeats load with
 * the stored listener, and show attaches a loaded ad into the caller's container.
 */
package com.teltario.sixpack.workout.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.ads.impl.NativeAdWrapper;
import com.teltario.sixpack.workout.ads.base.AdEventListener;
import com.teltario.sixpack.workout.ads.base.NativeAdHandler;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.Strings;
import com.teltario.sixpack.workout.util.tracking.EventTracker;

public final class NativeAds implements AdEventListener {

    private NativeAdHandler nativeAd;

    public NativeListener listener;

    private long lastLoadTime = 0;
    private boolean canLoad = true;

    /**
     * Set only when the handler is created, so tracking is skipped for rejected configs.
     */
    private String[] adConfig;

    public NativeAds(Context context, String[] configs) {
        if (configs != null && configs.length > 1) {
            String adSrc = Strings.decode(configs[0]);
            if (!TextUtils.isEmpty(adSrc)) {
                this.nativeAd = new NativeAdWrapper(context, adSrc);
                adConfig = configs;
            }
        }
    }

    public final void reload() {
        // After destroy the stored listener and the handler are both null, so this does nothing.
        load(listener);
    }

    public final void show(ViewGroup nativeView) {
        if (isReady()) {
            nativeAd.attachTo(nativeView);
            if (adConfig != null && adConfig.length > 0) {
                EventTracker.trackAd(adConfig[0], "Native", "ads_show");
            }
        }
    }

    public final void load(NativeListener l) {
        if (nativeAd != null) {
            listener = l;
            boolean isOutTime = false;
            // reload only after 30 minutes unless the previous load has finished
            if (System.currentTimeMillis() - lastLoadTime >= 1800000L) {
                isOutTime = true;
            }
            Logger.debug("CoachNativeAds", "isOutTime" + isOutTime);
            if (!isOutTime && !canLoad) {
                Logger.debug("CoachNativeAds", "read cache");
            } else {
                Logger.debug("CoachNativeAds", "OutTime load again");
                nativeAd.setListener(this);
                // Built again on each real load; the rating, price and ad-choices ids stay 0.
                NativeAdLayout.Builder builder = new NativeAdLayout.Builder();
                builder.layoutId = R.layout.item_recycler_workout_native_ad;
                builder.titleId = R.id.lib_ads_title_text;
                builder.contentId = R.id.lib_ads_content_text;
                builder.iconId = R.id.lib_ads_icon;
                builder.coverId = R.id.lib_ads_cover;
                builder.coverImgId = R.id.lib_ads_cover_img;
                builder.actionId = R.id.lib_ads_action_text;
                // If this throws, lastLoadTime and canLoad are left unchanged, so the next call
                // tries again.
                if (builder.layoutId == 0) {
                    throw new RuntimeException("layoutId must be not null");
                }
                nativeAd.load(new NativeAdLayout(builder));

                lastLoadTime = System.currentTimeMillis();
                canLoad = false;

                // ads_loading is tracked only when a load is actually issued, not when the call is
                // skipped.
                if (adConfig != null && adConfig.length > 0) {
                    EventTracker.trackAd(adConfig[0], "Native", "ads_loading");
                }
            }
        }
    }

    public final boolean isReady() {
        return (nativeAd != null && nativeAd.isLoaded());
    }

    public final void destroy() {
        if (nativeAd != null) {
            nativeAd.setListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
        listener = null;
    }

    @Override
    public final void onLoaded() {
        Logger.info("CoachNativeAds", "===============onAdLoaded==========>>>1:");
        if (listener != null) {
            listener.onLoaded();
        }
        // The load itself is not tracked here; only show and failure reach the tracker.
        canLoad = true;
    }

    @Override
    public final void onFailed() {
        Logger.info("CoachNativeAds", "===============onAdFailed==========>>>1:");
        if (listener != null) {
            listener.onFailed();
        }
        canLoad = true;

        // The error is tracked after the listener runs, so a reload started from onFailed tracks
        // ads_loading before ads_error.
        if (adConfig != null && adConfig.length > 0) {
            EventTracker.trackAd(adConfig[0], "Native", "ads_error");
        }
    }

    @Override
    public final void onClosed() {
        Logger.info("CoachNativeAds", "===============onAdClosed==========>>>1:");
    }

    @Override
    public final void onClicked() {
        Logger.info("CoachNativeAds", "===============onAdClicked==========>>>1:");
    }

    public interface NativeListener {

        void onLoaded();

        void onFailed();
    }
}
