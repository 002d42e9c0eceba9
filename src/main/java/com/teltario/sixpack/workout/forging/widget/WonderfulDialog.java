/*
 * Shows a message dialog whose text view and close icon are wired through ButterKnife by
 * WonderfulDialog_ViewBinding; tapping the icon dismisses it.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;

public class WonderfulDialog extends BaseDialog {
    @BindView(R.id.tv_wonderful_content)
    TextView mTvWonderfulContent;
    private String content;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_wonderful;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mTvWonderfulContent must already be bound at this point; null or empty content keeps the
        // layout's default text.
        if (!TextUtils.isEmpty(content)) {
            mTvWonderfulContent.setText(content);
        }
    }

    @OnClick(R.id.im_cancel)
    public void onViewClicked() {
        dismiss();
    }
}
