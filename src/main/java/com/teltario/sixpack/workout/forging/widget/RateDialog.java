/*
 * Rating prompt with two buttons: the upper one opens the app's store page and the lower one sends
 * feedback. Each first passes the tapped view to the optional clickListener, then dismisses the
 * dialog and stores CLICK_RATE as true in preferences. onDismiss records the close time and
 * increments the RATE_SHOW_NUM counter.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;
import com.teltario.sixpack.workout.util.AppInfoUtils;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.StoreLauncher;

public class RateDialog extends BaseDialog {

    public View.OnClickListener clickListener;

    public RateDialog() {
    }

    public final RateDialog showDialog() {
        // Shows on the host inherited from BaseDialog and returns this, so creation and display
        // can be chained.
        showDialog(host);
        return this;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate;
    }

    @OnClick(R.id.tv_below_btn)
    public void onClickFeedback(View view) {
        // The listener sees the tapped view before the dialog is dismissed and before feedback is
        // sent.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
        AppInfoUtils.sendFeedback();
        PrefsManager.getInstance().putBoolean("CLICK_RATE", true);
    }


    @OnClick(R.id.tv_above_btn)
    public void onClickRate(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
        // Opens the store page for the app's own package id.
        StoreLauncher.openAppStore("com.teltario.sixpack.workout");
        PrefsManager.getInstance().putBoolean("CLICK_RATE", true);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.log("RateDialog", "=============onDismiss=============>>>1:");
        // Stores the close time as milliseconds since the epoch.
        PrefsManager.getInstance().putLong("RATE_CLOSE_TIME", System.currentTimeMillis());
        // Pre-increment stores the new value: a stored 0 becomes 1 after the first close.
        int rateNum = PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0);
        PrefsManager.getInstance().putInt("RATE_SHOW_NUM", ++rateNum);
    }
}
