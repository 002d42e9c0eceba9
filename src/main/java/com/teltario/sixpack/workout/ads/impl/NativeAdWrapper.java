package com.teltario.sixpack.workout.ads.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.ads.NativeAdLayout;
import com.teltario.sixpack.workout.ads.base.NativeAdHandler;

/**
 * A native ad with no ad network behind it (see PlaceholderAd). The ad is the given layout,
 * inflated as a plain placeholder with no ad content filled in.
 */
public final class NativeAdWrapper extends PlaceholderAd implements NativeAdHandler {

    private NativeAdLayout layout;
    private View adView;

    public NativeAdWrapper(Context context, String adSrc) {
        super(context);
    }

    @Override
    public void attachTo(ViewGroup container) {
        if (adView == null) {
            // Inflated once, taking the container's layout params without being attached to it.
            // Later calls reuse this view, so a layout passed to a later load is not applied.
            adView = LayoutInflater.from(context).inflate(layout.layoutId, container, false);
        } else if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    @Override
    public void load(NativeAdLayout layout) {
        // Kept for attachTo, which inflates from it.
        this.layout = layout;
        load();
    }

    /**
     * Drops a pending load and takes the ad out of its container.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // The next attachTo inflates again from the current layout.
        adView = null;
    }
}
