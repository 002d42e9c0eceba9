/*
 * Binds DaysPicker's wheel field and connects its OK and Cancel views to its onclick method, then
 * undoes all of this in unbind. The constructor finds each view in source and fails when a
 * required id is missing. It keeps references to both clickable views so that unbind can detach
 * their listeners. After unbind the binding cannot be used again.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.aigestudio.wheelpicker.WheelPicker;

public class DaysPicker_ViewBinding implements Unbinder {
    private DaysPicker target;

    private View okView;
    private View cancelView;

    @UiThread
    public DaysPicker_ViewBinding(final DaysPicker target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not a WheelPicker; the quoted text names
        // the field in that error.
        target.mPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick, "field 'mPicker'", WheelPicker.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
        okView = view;
        // A debouncing listener drops a repeated tap that arrives before the previous click has
        // been handled, so a double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        DaysPicker target = this.target;
        // Makes unbind single-use: target is cleared right after this check, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the dialog's field and both listeners so that the dialog and its views are no
        // longer referenced from here.
        target.mPicker = null;
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
