/*
 * Butter Knife binding for SelectLevelActivity. The constructor fills mToolbar and mRecycler from
 * the source view and throws if either id is missing or of the wrong type. unbind nulls both
 * fields.
 */
package com.teltario.sixpack.workout.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class SelectLevelActivity_ViewBinding implements Unbinder {
    private SelectLevelActivity target;

    @UiThread
    public SelectLevelActivity_ViewBinding(SelectLevelActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.select_plan_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLevelActivity target = this.target;
        // Throws on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.mRecycler = null;
    }
}
