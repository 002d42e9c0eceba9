/*
 * Butter Knife binding for WeightActivity. The constructor fills mPhysicalContent and mToolbar
 * from the source view and throws if either required id is missing or has the wrong type. unbind
 * clears both fields again.
 */
package com.teltario.sixpack.workout.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class WeightActivity_ViewBinding implements Unbinder {
    private WeightActivity target;

    @UiThread
    public WeightActivity_ViewBinding(WeightActivity target, View source) {
        this.target = target;
        target.mPhysicalContent = Utils.findRequiredViewAsType(source, R.id.fl_physical_content, "field 'mPhysicalContent'", FrameLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPhysicalContent = null;
        target.mToolbar = null;
    }
}
