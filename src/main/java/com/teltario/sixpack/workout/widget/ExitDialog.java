package com.teltario.sixpack.workout.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;

/**
 * First-install exit prompt with one action button and a close icon. shouldShow runs each time the
 * dialog is shown; buttonText may be set after show() and is applied once the view exists.
 */
public class ExitDialog extends BaseDialog implements View.OnClickListener {

    public View.OnClickListener clickListener;
    public Runnable shouldShow;
    public String buttonText;
    public TextView buttonView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonView = view.findViewById(R.id.tv_above_btn);
        buttonView.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        // Text set before the view existed is applied here. Text set later must go through
        // buttonView.
        if (buttonText != null) {
            buttonView.setText(buttonText);
        }
        if (shouldShow != null) {
            // Runs on every view creation, so on each showing of the dialog.
            shouldShow.run();
        }
    }

    /** The button calls clickListener; the close icon only dismisses. */
    @Override
    public void onClick(View view) {
        // With no clickListener the button only dismisses.
        if (view == buttonView && clickListener != null) {
            clickListener.onClick(view);
        }
        // Runs after the listener, on both the button and the close icon.
        dismiss();
    }
}
