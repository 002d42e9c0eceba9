/*
 * Connects a ReminderActivity to its inflated layout. The constructor looks up each required view
 * under source and stores it in a field of the activity. It also wires eight views to click
 * handlers, and six of those all go to onViewClicked. The clickable views are kept in this
 * object's own fields so unbind can detach their listeners. unbind nulls those fields and every
 * view field it set on the activity, and it may run only once per binding.
 */
package com.teltario.sixpack.workout.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.widget.SmoothCheckBox;

public class ReminderActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value marks the binding as cleared and makes a second unbind
     * throw.
     */
    private ReminderActivity target;
    /**
     * Kept so unbind can remove the listener that each of these eight views holds. The save,
     * reminders-for and back views have no field on the activity, so these are the only references
     * to them here.
     */
    private View timeGroupView;
    private View deleteView;
    private View oneTvView;
    private View twoTvView;
    private View threeTvView;
    private View saveView;
    private View remindersForView;
    private View backView;

    @UiThread
    public ReminderActivity_ViewBinding(ReminderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field if the id is absent under source
        // or the view is not of the given class. The layout must therefore contain every id used
        // here.
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mRepeat'", TextView.class);
        target.mGroupSunday = Utils.findRequiredViewAsType(source, R.id.ll_sunday, "field 'mGroupSunday'", ViewGroup.class);
        target.mGroupMonday = Utils.findRequiredViewAsType(source, R.id.ll_monday, "field 'mGroupMonday'", ViewGroup.class);
        target.mGroupTuesday = Utils.findRequiredViewAsType(source, R.id.ll_tuesday, "field 'mGroupTuesday'", ViewGroup.class);
        target.mGroupWednesday = Utils.findRequiredViewAsType(source, R.id.ll_wednesday, "field 'mGroupWednesday'", ViewGroup.class);
        target.mGroupThursday = Utils.findRequiredViewAsType(source, R.id.ll_thursday, "field 'mGroupThursday'", ViewGroup.class);
        target.mGroupFriday = Utils.findRequiredViewAsType(source, R.id.ll_friday, "field 'mGroupFriday'", ViewGroup.class);
        target.mGroupSaturday = Utils.findRequiredViewAsType(source, R.id.ll_saturday, "field 'mGroupSaturday'", ViewGroup.class);
        target.mFont = Utils.findRequiredViewAsType(source, R.id.fl_font, "field 'mFont'", FrameLayout.class);
        // The lookup and the cast are split because the same view object serves both as the
        // timeGroup field and as the click source. The description string names both uses, so a
        // failure message points at both.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'timeGroup' and method 'onTimeClick'");
        target.timeGroup = Utils.castView(view, R.id.ll_time, "field 'timeGroup'", ViewGroup.class);
        timeGroupView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap calls onTimeClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onTimeClick(clickedView);
            }
        });
        target.mSunday = Utils.findRequiredViewAsType(source, R.id.cb_sunday, "field 'mSunday'", SmoothCheckBox.class);
        target.mMonday = Utils.findRequiredViewAsType(source, R.id.cb_monday, "field 'mMonday'", SmoothCheckBox.class);
        target.mTuesday = Utils.findRequiredViewAsType(source, R.id.cb_tuesday, "field 'mTuesday'", SmoothCheckBox.class);
        target.mWednesday = Utils.findRequiredViewAsType(source, R.id.cb_wednesday, "field 'mWednesday'", SmoothCheckBox.class);
        target.mThursday = Utils.findRequiredViewAsType(source, R.id.cb_thursday, "field 'mThursday'", SmoothCheckBox.class);
        target.mFriday = Utils.findRequiredViewAsType(source, R.id.cb_friday, "field 'mFriday'", SmoothCheckBox.class);
        target.mSaturday = Utils.findRequiredViewAsType(source, R.id.cb_saturday, "field 'mSaturday'", SmoothCheckBox.class);
        target.mCurrentMovementName = Utils.findRequiredViewAsType(source, R.id.current_movement_name, "field 'mCurrentMovementName'", TextView.class);
        target.mSelectSportsRoot = Utils.findRequiredViewAsType(source, R.id.select_sports_root, "field 'mSelectSportsRoot'", LinearLayout.class);
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrow'", ImageView.class);
        // mDelete and the select_one, select_two and select_three views, like reminders_for and
        // training_program_back below, all call the same onViewClicked. That method has to tell
        // them apart by the clicked view it receives.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
        deleteView = view;
        // ButterKnife's debounce gate is shared by all DebouncingOnClickListener instances. After
        // a click on any bound view, other debounced clicks are ignored until the main thread
        // re-enables the gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_one_tv, "field 'mOneTv' and method 'onViewClicked'");
        target.mOneTv = Utils.castView(view, R.id.select_one_tv, "field 'mOneTv'", TextView.class);
        oneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_two_tv, "field 'mTwoTv' and method 'onViewClicked'");
        target.mTwoTv = Utils.castView(view, R.id.select_two_tv, "field 'mTwoTv'", TextView.class);
        twoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_three_tv, "field 'mThreeTv' and method 'onViewClicked'");
        target.mThreeTv = Utils.castView(view, R.id.select_three_tv, "field 'mThreeTv'", TextView.class);
        threeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_save has no field on the activity. It is reachable only through saveView, and its
        // only job is to call saveData with the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveData'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.saveData(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.reminders_for, "method 'onViewClicked'");
        remindersForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.training_program_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReminderActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws rather than clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before anything else, so even if a later step fails, the next
        // call still hits the null check above.
        this.target = null;

        // Drops the activity's references to its views. Any code in the activity that reads these
        // 25 fields after unbind sees null.
        target.mTime = null;
        target.mRepeat = null;
        target.mGroupSunday = null;
        target.mGroupMonday = null;
        target.mGroupTuesday = null;
        target.mGroupWednesday = null;
        target.mGroupThursday = null;
        target.mGroupFriday = null;
        target.mGroupSaturday = null;
        target.mFont = null;
        target.timeGroup = null;
        target.mSunday = null;
        target.mMonday = null;
        target.mTuesday = null;
        target.mWednesday = null;
        target.mThursday = null;
        target.mFriday = null;
        target.mSaturday = null;
        target.mCurrentMovementName = null;
        target.mSelectSportsRoot = null;
        target.mArrow = null;
        target.mDelete = null;
        target.mOneTv = null;
        target.mTwoTv = null;
        target.mThreeTv = null;

        // Each anonymous listener captured the activity, so removing it stops the view from
        // reaching the activity. The local view fields are nulled afterwards; a second unbind
        // never gets this far because of the check at the top.
        timeGroupView.setOnClickListener(null);
        timeGroupView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        oneTvView.setOnClickListener(null);
        oneTvView = null;
        twoTvView.setOnClickListener(null);
        twoTvView = null;
        threeTvView.setOnClickListener(null);
        threeTvView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        remindersForView.setOnClickListener(null);
        remindersForView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
