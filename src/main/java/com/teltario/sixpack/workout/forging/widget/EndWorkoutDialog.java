/*
 * Confirmation dialog built from the dialog_end_keep layout; its confirm-close and cancel-close
 * buttons each only dismiss it.
 */
package com.teltario.sixpack.workout.forging.widget;

import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;

public class EndWorkoutDialog extends BaseDialog {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_end_keep;
    }

    @OnClick(R.id.btn_close_ok)
    public void onClickClose() {
        dismiss();
    }

    @OnClick(R.id.btn_close_cancel)
    public void onClickCloseCancel() {
        dismiss();
    }

}
