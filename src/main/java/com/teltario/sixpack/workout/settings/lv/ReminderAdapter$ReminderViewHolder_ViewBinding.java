/*
 * Binds and releases the four views of a reminder row holder. The constructor finds the time
 * label, name label, on/off switch and row layout by id, casts each and stores it in the holder,
 * and unbind nulls those fields and its own target.
 */
package com.teltario.sixpack.workout.settings.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class ReminderAdapter$ReminderViewHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.ReminderViewHolder target;

  @UiThread
  public ReminderAdapter$ReminderViewHolder_ViewBinding(ReminderAdapter.ReminderViewHolder target,
      View source) {
    this.target = target;

    target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    target.mReminderName = Utils.findRequiredViewAsType(source, R.id.reminder_name, "field 'mReminderName'", TextView.class);
    target.mReminderSwitch = Utils.findRequiredViewAsType(source, R.id.reminder_switch, "field 'mReminderSwitch'", SwitchCompat.class);
    target.mLlReminder = Utils.findRequiredViewAsType(source, R.id.ll_reminder, "field 'mLlReminder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.ReminderViewHolder target = this.target;
    // Unbinding twice is rejected here because the first call already cleared target, and the
    // holder's fields are nulled only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRemindTime = null;
    target.mReminderName = null;
    target.mReminderSwitch = null;
    target.mLlReminder = null;
  }
}
