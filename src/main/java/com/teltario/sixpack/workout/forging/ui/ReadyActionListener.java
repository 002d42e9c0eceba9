/*
 * Maps the two ready-dialog button ids to PrefsManager writes and then calls
 * ForgingReady.finishWorkout; clicks on any other id do nothing.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.view.View;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.forging.widget.ReadyDialog;
import com.teltario.sixpack.workout.util.PrefsManager;

/**
 * Button handler for the ready dialog; both buttons store a preference and then end the workout.
 */
final class ReadyActionListener implements ReadyDialog.ClickCallback {
    private final ForgingReady readyActivity;

    ReadyActionListener(ForgingReady readyActivity) {
        this.readyActivity = readyActivity;
    }

    @Override
    public final void onSelected(View v) {
        ForgingReady activity = readyActivity;
        switch (v.getId()) {
            case R.id.tv_above_btn:
                PrefsManager prefsManager = PrefsManager.getInstance();
                // The upper button stores REST_REMIND as true.
                prefsManager.putBoolean("REST_REMIND", true);
                activity.finishWorkout();
                break;
            case R.id.tv_below_btn:
                prefsManager = PrefsManager.getInstance();
                // The lower button stores the current wall-clock time in milliseconds under
                // CLOSE_APP_TIME.
                prefsManager.putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                activity.finishWorkout();
                break;
            default:
                break;
        }
    }
}
