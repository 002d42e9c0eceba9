package com.teltario.sixpack.workout.ads.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.teltario.sixpack.workout.ads.base.AdEventListener;
import com.teltario.sixpack.workout.ads.base.InterstitialAdHandler;

/**
 * A full-screen ad with no ad network behind it, since ad services are not rebuilt. A load always
 * succeeds and is reported a moment later on the main thread. show() opens a plain placeholder
 * screen over the activity; a tap or Back closes it and reports onClosed. Each loaded ad shows
 * once. The ad source would pick the ad unit and is not used here.
 */
public final class InterstitialAdWrapper implements InterstitialAdHandler {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener listener;
    private boolean loaded;
    private Dialog dialog;

    public InterstitialAdWrapper(Context context, String adSrc) {
        this.context = context;
    }

    @Override
    public void show() {
        loaded = false;
        TextView adView = new TextView(context);
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adView);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
        dialog.show();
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
     * Drops a pending load and closes the ad if it is showing.
     */
    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
