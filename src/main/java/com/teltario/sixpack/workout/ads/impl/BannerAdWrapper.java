/*
 * Shows a grey placeholder banner reading "Ad". PlaceholderAd.load posts a main-thread task that
 * marks the ad loaded and calls onLoaded here, which builds the view before the listener hears
 * onLoaded. attachTo then places that view, and destroy removes and drops it.
 */
package com.teltario.sixpack.workout.ads.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.sixpack.workout.ads.base.BannerAdHandler;

/**
 * A banner with no ad network behind it: a plain placeholder view (see PlaceholderAd).
 */
public final class BannerAdWrapper extends PlaceholderAd implements BannerAdHandler {

    /**
     * Made in onLoaded, so attachTo must wait until the load has been reported.
     */
    private TextView adView;

    public BannerAdWrapper(Context context, String adSrc) {
        super(context);
    }

    @Override
    public void attachTo(ViewGroup container) {
        // A view can have only one parent, so it leaves the earlier container first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    @Override
    void onLoaded() {
        // A repeat load keeps the existing view, so an attached banner stays where it is.
        if (adView == null) {
            adView = new TextView(context);
            adView.setText("Ad");
            adView.setGravity(Gravity.CENTER);
            adView.setBackgroundColor(Color.LTGRAY);
            // 50 dp in pixels for this screen; at density 2.0 that is 100, with any fraction cut
            // off by the cast.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    context.getResources().getDisplayMetrics());
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    /**
     * Drops a pending load and takes the banner out of its container.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Cleared so the next load builds a fresh view.
        adView = null;
    }
}
