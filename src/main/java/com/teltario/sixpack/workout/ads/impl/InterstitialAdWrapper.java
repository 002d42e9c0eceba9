package com.teltario.sixpack.workout.ads.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.teltario.sixpack.workout.ads.base.InterstitialAdHandler;

/**
 * A full-screen ad with no ad network behind it (see PlaceholderAd). show() opens a plain
 * placeholder screen over the activity; a tap or Back closes it and reports onClosed. Each loaded
 * ad shows once.
 */
public final class InterstitialAdWrapper extends PlaceholderAd implements InterstitialAdHandler {

    private Dialog dialog;

    public InterstitialAdWrapper(Context context, String adSrc) {
        super(context);
    }

    @Override
    public void show() {
        // Cleared before showing, so isLoaded is false while the screen is up and until the next
        // load.
        loaded = false;
        TextView adView = new TextView(context);
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.WHITE);
        // A new dialog on every show, in the context given at construction, which must be able to
        // host a window.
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
                // Cleared first, so a destroy after closing does not dismiss again. onClosed fires
                // for a tap, for Back and for destroy alike.
                dialog = null;
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
        dialog.show();
    }

    /**
     * Drops a pending load and closes the ad if it is showing.
     */
    @Override
    public void destroy() {
        super.destroy();
        // Dismissing runs the dismiss listener, so an ad closed by destroy still reports onClosed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
