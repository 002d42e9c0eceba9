/*
 * Binds UpgradeDialog's title view to mTitleTv and connects the close icon to onClose. It keeps
 * the icon so unbind can remove its listener. unbind throws if the bindings have already been
 * cleared.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class UpgradeDialog_ViewBinding implements Unbinder {

    private UpgradeDialog target;

    private View closeView;

    @UiThread
    public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_upgrade_close, "method 'onClose'");
        closeView = view;
        // A debouncing listener ignores a quick repeat tap on the close icon.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so mTitleTv can still be nulled on the
        // dialog.
        UpgradeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
