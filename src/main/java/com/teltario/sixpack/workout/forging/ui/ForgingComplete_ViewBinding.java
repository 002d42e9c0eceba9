/*
 * Wires ForgingComplete to its layout. The constructor looks up ten required views into the
 * fragment's fields and attaches click listeners to five more views, each listener forwarding to a
 * fragment method. The private view fields keep those five clickable views so that unbind can
 * detach their listeners. unbind nulls every field it set. Because it clears target first, a
 * second call is rejected with IllegalStateException.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.settings.view.ShareCardView;

public class ForgingComplete_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private ForgingComplete target;

    private View view2131755390;
    private View view2131755387;
    private View view2131755388;
    private View view2131755389;
    private View view2131755223;

    @UiThread
    public ForgingComplete_ViewBinding(final ForgingComplete target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
        // The quoted text names the field in that error.
        target.mCompleteTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mCompleteTimeTv'", TextView.class);
        target.mCompleteGroupTv = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'mCompleteGroupTv'", TextView.class);
        target.mCompleteKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_kcal, "field 'mCompleteKcalTv'", TextView.class);
        target.mShareCard = Utils.findRequiredViewAsType(source, R.id.share_card, "field 'mShareCard'", ShareCardView.class);
        target.mCompleteTypeTet = Utils.findRequiredViewAsType(source, R.id.complete_type_tet, "field 'mCompleteTypeTet'", TextView.class);
        target.mCompleteDayTet = Utils.findRequiredViewAsType(source, R.id.complete_day_tet, "field 'mCompleteDayTet'", TextView.class);
        target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'mReminderLayout'", RelativeLayout.class);
        target.mReminderTime = Utils.findRequiredViewAsType(source, R.id.reminder_time, "field 'mReminderTime'", TextView.class);
        target.mCompleteReminderSwitch = Utils.findRequiredViewAsType(source, R.id.complete_reminder_switch, "field 'mCompleteReminderSwitch'", SwitchCompat.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);

        // The debouncing listener drops a repeated tap that arrives before the first tap has been
        // handled, so the weight dialog opens once per burst.
        view = Utils.findRequiredView(source, R.id.complete_current_layout, "method 'onClickCurrentLayout'");
        view2131755390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCurrentLayout();
            }
        });

        // All three share layouts call onClickShare with the tapped view, and onClickShare
        // switches on that view's id.
        view = Utils.findRequiredView(source, R.id.layout_success_facebook, "method 'onClickShare'");
        view2131755387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_success_inc, "method 'onClickShare'");
        view2131755388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_success_twitter, "method 'onClickShare'");
        view2131755389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });

        // The toolbar back arrow goes to onClose, the same path the fragment's onBackPressed
        // takes.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
        view2131755223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgingComplete target = this.target;
        // Because target is set to null before anything is cleared, any later unbind fails this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompleteTimeTv = null;
        target.mCompleteGroupTv = null;
        target.mCompleteKcalTv = null;
        target.mShareCard = null;
        target.mCompleteTypeTet = null;
        target.mCompleteDayTet = null;
        target.mReminderLayout = null;
        target.mReminderTime = null;
        target.mCompleteReminderSwitch = null;
        target.mBannerLayout = null;

        // Detaching each listener drops its reference to the fragment before the view reference
        // itself is released.
        view2131755390.setOnClickListener(null);
        view2131755390 = null;
        view2131755387.setOnClickListener(null);
        view2131755387 = null;
        view2131755388.setOnClickListener(null);
        view2131755388 = null;
        view2131755389.setOnClickListener(null);
        view2131755389 = null;
        view2131755223.setOnClickListener(null);
        view2131755223 = null;
    }
}
