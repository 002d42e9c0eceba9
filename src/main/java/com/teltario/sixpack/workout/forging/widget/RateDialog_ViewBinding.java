/*
 * Connects RateDialog's lower button to onClickFeedback and its upper button to onClickRate,
 * passing the tapped view through, and removes both listeners in unbind. Each lookup throws at
 * once when its required id is missing from source.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class RateDialog_ViewBinding implements Unbinder {

    private RateDialog target;

    private View rateView;
    private View feedbackView;

    @UiThread
    public RateDialog_ViewBinding(final RateDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_below_btn, "method 'onClickFeedback'");
        feedbackView = view;
        // A debouncing listener ignores a quick repeat tap, so one press does not open feedback
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFeedback(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_above_btn, "method 'onClickRate'");
        rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRate(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // unbind works once; after target is cleared, a later call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Detaching the listeners releases their captured references to the dialog.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        rateView.setOnClickListener(null);
        rateView = null;
    }
}
