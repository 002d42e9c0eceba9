/*
 * A confirmation dialog with a title, a hint, and cancel and yes buttons, whose views ButterKnife
 * binds through ResetDialog_ViewBinding. After the view is created, any non-empty stored text
 * replaces the layout's text. Clicking either button dismisses the dialog.
 */
package com.teltario.sixpack.workout.main.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;

public class ResetDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.tv_hint)
    TextView mHintTv;

    @BindView(R.id.tv_cancel)
    TextView mCancelTv;

    @BindView(R.id.tv_yes)
    TextView mOkTv;

    private ResetCallback callback;

    private String title;
    private String hint;
    private String cancelText;
    private String okText;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rest;
    }

    @OnClick({R.id.tv_yes, R.id.tv_cancel})
    public void onClickBtn(View view) {
        // Both tv_yes and tv_cancel are routed here, so either button closes the dialog before the
        // callback check.
        dismiss();
        if (callback != null) {
            view.getId();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TextUtils.isEmpty treats null and an empty string alike, so an unset field leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(title)) mTitleTv.setText(title);
        if (!TextUtils.isEmpty(hint)) mHintTv.setText(hint);
        if (!TextUtils.isEmpty(cancelText)) mCancelTv.setText(cancelText);
        if (!TextUtils.isEmpty(okText)) mOkTv.setText(okText);
    }

    public interface ResetCallback {
    }
}
