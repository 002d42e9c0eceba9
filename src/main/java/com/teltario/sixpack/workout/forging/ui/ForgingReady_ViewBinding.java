/*
 * Wires the fragment's inflated layout into ForgingReady's view fields and routes clicks on five
 * views to its handler methods. Only three of those views are also stored as fields. It keeps its
 * own references to the five clicked views so unbind can detach their listeners. The constructor
 * runs once per inflated view, and unbind reverses everything it did; a second unbind throws.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.forging.widget.ProgressLine;

public class ForgingReady_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which serves as the already-unbound marker.
     */
    private ForgingReady target;

    /**
     * The five views with click listeners, kept only so unbind can detach them.
     */
    private View pauseView;
    private View musicSwitchView;
    private View lastActionView;
    private View nextActionView;
    private View actionImageView;

    @UiThread
    public ForgingReady_ViewBinding(final ForgingReady target, View source) {
        this.target = target;

        View view;
        target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
        target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
        target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
        target.mActionCountDownTv = Utils.findRequiredViewAsType(source, R.id.txt_ready_countdown, "field 'mActionCountDownTv'", TextView.class);
        target.mWorkoutProgressTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_progress, "field 'mWorkoutProgressTv'", TextView.class);
        target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_total_time, "field 'mTotalTimeTv'", TextView.class);
        target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_workout, "field 'mProgressBar'", ProgressBar.class);
        // The music switch is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
        target.mMusicSwitchIv = Utils.castView(view, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
        musicSwitchView = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession.
        // The last and next handlers add their own fast-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMusicSwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onClickLastAction'");
        target.mLastView = view;
        lastActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLastAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onClickNextAction'");
        target.mNextView = view;
        nextActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNextAction();
            }
        });
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        // The pause area and the action image have no field. They exist only to route clicks.
        view = Utils.findRequiredView(source, R.id.layout_pause, "method 'onClickWorkoutPause'");
        pauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWorkoutPause();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_action, "method 'gotoActionDetails'");
        actionImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoActionDetails();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears every view field on the fragment and detaches all five listeners, so neither side
        // keeps the other's views after the view is gone.
        ForgingReady target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mActionAnimIv = null;
            target.mActionCountTv = null;
            target.mActionTitleTv = null;
            target.mActionCountDownTv = null;
            target.mWorkoutProgressTv = null;
            target.mTotalTimeTv = null;
            target.mProgressLine = null;
            target.mProgressBar = null;
            target.mMusicSwitchIv = null;
            target.mLastView = null;
            target.mNextView = null;
            target.mBannerLayout = null;
            musicSwitchView.setOnClickListener(null);
            musicSwitchView = null;
            lastActionView.setOnClickListener(null);
            lastActionView = null;
            nextActionView.setOnClickListener(null);
            nextActionView = null;
            pauseView.setOnClickListener(null);
            pauseView = null;
            actionImageView.setOnClickListener(null);
            actionImageView = null;
        }
    }
}
