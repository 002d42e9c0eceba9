package com.teltario.sixpack.workout.ads.impl;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.sixpack.workout.ads.base.AdEventListener;
import com.teltario.sixpack.workout.ads.base.BannerAdHandler;

/**
 * A banner with no ad network behind it, since ad services are not rebuilt. A load always succeeds
 * and is reported a moment later on the main thread, as a network would report it. The banner is a
 * plain placeholder view. The ad source would pick the ad unit and is not used here.
 */
public final class BannerAdWrapper implements BannerAdHandler {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener listener;
    private TextView adView;

    public BannerAdWrapper(Context context, String adSrc) {
        this.context = context;
    }

    @Override
    public void attachTo(ViewGroup container) {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adView == null) {
                    adView = new TextView(context);
                    adView.setText("Ad");
                    adView.setGravity(Gravity.CENTER);
                    adView.setBackgroundColor(Color.LTGRAY);
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                            context.getResources().getDisplayMetrics());
                    adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
                if (listener != null) {
                    listener.onLoaded();
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return adView != null;
    }

    /**
     * Drops a pending load and takes the banner out of its container.
     */
    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
