/*
 * Dialog built from the dialog_upgrade layout that shows title in its title view once the view is
 * created and closes when the close icon is tapped.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;

/**
 * 升级起来吧
 */

public class UpgradeDialog extends BaseDialog {
    private String title;
    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    @OnClick(R.id.iv_upgrade_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null title shows as empty text.
        mTitleTv.setText(title);
    }
}
