/*
 * Handles taps in a ReadyDialog for MainActivity. The close icon only resets the activity's
 * exitPromptShown flag. Each of the two text buttons writes a preference and then finishes the
 * activity. Any other view id does nothing.
 */
package com.teltario.sixpack.workout.main;

import android.view.View;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.forging.widget.ReadyDialog;
import com.teltario.sixpack.workout.util.PrefsManager;

final class DialogClickListener implements ReadyDialog.ClickCallback {
    private final MainActivity activity;

    DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Only the flag changes here; the activity stays open.
                activity.exitPromptShown = false;
                break;
            case R.id.tv_above_btn:
                PrefsManager.getInstance().putBoolean("REST_REMIND", true);
                activity.finish();
                break;
            case R.id.tv_below_btn:
                // Stores the current wall-clock time in milliseconds under CLOSE_APP_TIME before
                // closing.
                PrefsManager.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                activity.finish();
        }

    }
}
