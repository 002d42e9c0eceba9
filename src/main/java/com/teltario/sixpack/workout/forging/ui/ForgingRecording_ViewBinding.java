/*
 * Butter Knife binding for ForgingRecording: the constructor finds each required view by id in the
 * given root and writes it to the activity's fields. unbind nulls those fields again and may run
 * only once per binding.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.widget.Toolbar;

public class ForgingRecording_ViewBinding implements Unbinder {
    private ForgingRecording target;

    @UiThread
    public ForgingRecording_ViewBinding(ForgingRecording target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // type, naming the field in the message.
        target.mWhiteToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'mWhiteToolBar'", Toolbar.class);
        target.mBlackToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_black, "field 'mBlackToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRecoding = Utils.findRequiredViewAsType(source, R.id.tv_recoding, "field 'mRecoding'", RecyclerView.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
        target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
        target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
        target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
        // Bound as a plain View, so no type cast is checked.
        target.mTrainingRecordBgLayout = Utils.findRequiredView(source, R.id.layout_bg_pic_training_record, "field 'mTrainingRecordBgLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgingRecording target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that any later unbind fails at once.
        this.target = null;

        target.mWhiteToolBar = null;
        target.mBlackToolBar = null;
        target.mAppBarLayout = null;
        target.mRecoding = null;
        target.mBannerLayout = null;
        target.mTotalTime = null;
        target.mTotalDays = null;
        target.mTotalKcal = null;
        target.mDateList = null;
        target.mTrainingRecordBgLayout = null;
    }
}
