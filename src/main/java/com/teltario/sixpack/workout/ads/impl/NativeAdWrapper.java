package com.teltario.sixpack.workout.ads.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.ads.NativeAdLayout;
import com.teltario.sixpack.workout.ads.base.AdEventListener;
import com.teltario.sixpack.workout.ads.base.NativeAdHandler;

/**
 * A native ad with no ad network behind it, since ad services are not rebuilt. A load always
 * succeeds and is reported a moment later on the main thread. The ad is the given layout, inflated
 * as a plain placeholder with no ad content filled in. The ad source would pick the ad unit and is
 * not used here.
 */
public final class NativeAdWrapper implements NativeAdHandler {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener listener;
    private NativeAdLayout layout;
    private boolean loaded;
    private View adView;

    public NativeAdWrapper(Context context, String adSrc) {
        this.context = context;
    }

    @Override
    public void attachTo(ViewGroup container) {
        if (adView == null) {
            adView = LayoutInflater.from(context).inflate(layout.layoutId, container, false);
        } else if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(NativeAdLayout layout) {
        this.layout = layout;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onLoaded();
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Drops a pending load and takes the ad out of its container.
     */
    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
