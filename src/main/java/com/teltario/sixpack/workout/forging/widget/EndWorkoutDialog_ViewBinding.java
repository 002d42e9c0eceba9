/*
 * Connects EndWorkoutDialog's two buttons to its click methods: cancel to onClickCloseCancel and
 * ok to onClickClose. It keeps references to both views so that unbind can remove their listeners.
 * unbind clears target first and throws if it is called again.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class EndWorkoutDialog_ViewBinding implements Unbinder {

    private EndWorkoutDialog target;

    private View closeCancelView;
    private View closeOkView;

    @UiThread
    public EndWorkoutDialog_ViewBinding(final EndWorkoutDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, naming the method in the message.
        view = Utils.findRequiredView(source, R.id.btn_close_cancel, "method 'onClickCloseCancel'");
        closeCancelView = view;
        // The tapped view is not passed on because the target methods take no parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCloseCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_ok, "method 'onClickClose'");
        closeOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // Makes unbind single-use by throwing once target has been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // No dialog fields are nulled here because this binding assigns none; only the listeners
        // and view references are released.
        closeCancelView.setOnClickListener(null);
        closeCancelView = null;
        closeOkView.setOnClickListener(null);
        closeOkView = null;
    }
}
