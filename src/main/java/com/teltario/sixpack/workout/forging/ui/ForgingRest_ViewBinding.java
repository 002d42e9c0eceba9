/*
 * Butter Knife binding for ForgingRest: the constructor fills the fragment's view fields and
 * attaches debounced click listeners. The music switch, skip and add-time views forward clicks to
 * onMusicSwitch, onSkip and onAddTime. The clicked views are kept in fields so unbind can detach
 * their listeners after nulling the fragment's fields. A second unbind throws.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.forging.widget.CircleProgressAndTextView;

public class ForgingRest_ViewBinding implements Unbinder {
    private ForgingRest target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View musicSwitchView;
    private View skipView;
    private View addTimeView;

    @UiThread
    public ForgingRest_ViewBinding(final ForgingRest target, View source) {
        this.target = target;

        target.mCircleProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_rest_progress, "field 'mCircleProgressTv'", CircleProgressAndTextView.class);
        target.mNextActionTv = Utils.findRequiredViewAsType(source, R.id.tv_next_action_info, "field 'mNextActionTv'", TextView.class);
        target.mActionFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'mActionFiv'", ImageView.class);
        // The music view is found once and used both as the bound ImageView field and as the click
        // source.
        View musicView = Utils.findRequiredView(source, R.id.iv_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
        target.mMusicSwitchIv = Utils.castView(musicView, R.id.iv_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
        this.musicSwitchView = musicView;
        // Butter Knife's debouncing listener drops a repeat click that arrives before the first
        // one is re-enabled on the next frame.
        musicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMusicSwitch();
            }
        });
        target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
        // Skip and add-time have click handlers only, with no matching field on the fragment.
        View skipView = Utils.findRequiredView(source, R.id.view_skip, "method 'onSkip'");
        this.skipView = skipView;
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSkip();
            }
        });
        View addTimeView = Utils.findRequiredView(source, R.id.add_time, "method 'onAddTime'");
        this.addTimeView = addTimeView;
        addTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgingRest target = this.target;
        // Target is nulled first, so repeating unbind fails here and never reaches the listener
        // removal.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircleProgressTv = null;
        target.mNextActionTv = null;
        target.mActionFiv = null;
        target.mMusicSwitchIv = null;
        target.mNativeLayout = null;

        // Listeners are removed so the views no longer hold references back to the fragment.
        this.musicSwitchView.setOnClickListener(null);
        this.musicSwitchView = null;
        this.skipView.setOnClickListener(null);
        this.skipView = null;
        this.addTimeView.setOnClickListener(null);
        this.addTimeView = null;
    }
}
