/*
 * Binds UpdateDialog's title, content and close views to its fields, and connects the close icon
 * to onClose and the update button to onUpdate. The close icon is looked up once and serves as
 * both the mCloseImg field and the click source. unbind clears target first, so a second call
 * throws, then nulls the three fields and detaches both listeners.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class UpdateDialog_ViewBinding implements Unbinder {

    private UpdateDialog target;

    private View closeView;
    private View updateView;

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view has the wrong type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mContentTv'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mCloseImg' and method 'onClose'");
        target.mCloseImg = Utils.castView(view, R.id.iv_dialog_close, "field 'mCloseImg'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_btn, "method 'onUpdate'");
        updateView = view;
        // onUpdate receives the tapped view so it can pass it to updateListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdate(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // Kept in a local so the dialog's fields can still be nulled after this.target is cleared.
        UpdateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mContentTv = null;
        target.mCloseImg = null;

        closeView.setOnClickListener(null);
        closeView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
