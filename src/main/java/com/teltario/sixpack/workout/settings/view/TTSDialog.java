/*
 * Confirmation dialog with a message and up to two buttons. Callers create it with newInstance,
 * set the public text and listener fields, then call configure to show it. onViewCreated reads
 * those fields when the view is built, so they must be set before the dialog appears. Either
 * button runs its listener, if one is set, and then dismisses the dialog.
 */
package com.teltario.sixpack.workout.settings.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;

public class TTSDialog extends BaseDialog {

    @BindView(R.id.personal_dialog_msg)
    TextView mContentTv;
    @BindView(R.id.personal_dialog_ok)
    TextView mOkTv;
    @BindView(R.id.personal_dialog_cancel)
    TextView mCancelTv;


    public String message;
    public String okText;
    public String cancelText;
    public ActionListener okListener;
    public ActionListener cancelListener;


    /**
     * Does not show the dialog yet; configure() does that.
     */
    public static TTSDialog newInstance(FragmentManager fragmentManager) {
        TTSDialog instance = new TTSDialog();
        instance.attachTo(fragmentManager);
        return instance;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_tts;
    }

    /**
     * Uses the host field from BaseDialog, and returns this so the call can be chained after
     * creation.
     */
    public final TTSDialog configure() {
        showDialog(host);
        return this;
    }

    @OnClick(R.id.personal_dialog_cancel)
    public void onCancel() {
        if (cancelListener != null) cancelListener.onAction();
        dismiss();
    }

    @OnClick(R.id.personal_dialog_ok)
    public void onOK() {
        if (okListener != null) okListener.onAction();
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty string hides the matching view, so leaving cancelText unset gives a
        // single-button dialog.
        if (!TextUtils.isEmpty(message)) mContentTv.setText(message);
        else mContentTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(okText)) mOkTv.setText(okText);
        else mOkTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(cancelText)) mCancelTv.setText(cancelText);
        else mCancelTv.setVisibility(View.GONE);
    }

    public interface ActionListener {

        void onAction();
    }
}
