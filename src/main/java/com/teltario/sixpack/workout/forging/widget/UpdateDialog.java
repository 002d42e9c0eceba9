/*
 * Update prompt whose public fields are set by the caller before it is shown: content HTML, an
 * optional store target and a forceUpdate flag. onViewCreated fills in the content, then picks the
 * title and whether the close icon shows from forceUpdate. The update button notifies
 * updateListener, opens the store, and dismisses the dialog unless the update is forced.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;
import com.teltario.sixpack.workout.util.StoreLauncher;

public class UpdateDialog extends BaseDialog {

    public View.OnClickListener updateListener;
    public String updateUrl;
    public String contentHtml;
    public boolean forceUpdate;
    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;
    @BindView(R.id.tv_dialog_content)
    TextView mContentTv;
    @BindView(R.id.iv_dialog_close)
    ImageView mCloseImg;

    public UpdateDialog() {
    }

    /**
     * Sets cancelable to false and returns this for chaining.
     */
    public final UpdateDialog allowDismiss() {
        this.cancelable = false;
        return this;
    }

    public final UpdateDialog showDialog() {
        showDialog(host);
        return this;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_update;
    }

    @OnClick(R.id.iv_dialog_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_btn)
    public void onUpdate(View view) {
        if (updateListener != null) {
            updateListener.onClick(view);
        }
        // A null or empty updateUrl falls back to the app's own package id.
        if (TextUtils.isEmpty(updateUrl)) {
            StoreLauncher.openAppStore("com.teltario.sixpack.workout");
        } else {
            StoreLauncher.openAppStore(updateUrl);
        }
        // When the update is forced the dialog stays open after the store opens, so the user
        // cannot continue past it.
        if (!forceUpdate) {
            dismiss();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no HTML the content view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(contentHtml)) {
            mContentTv.setText(Html.fromHtml(contentHtml));
        }
        // forceUpdate is read here, so it must be set before the view is created to affect the
        // title and close icon.
        mTitleTv.setText(forceUpdate ? getString(R.string.force_update) : getString(R.string.update_dialog_title));
        mCloseImg.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }
}
