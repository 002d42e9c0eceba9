/*
 * Binds the day-number and weekday text views of a calendar cell to the holder's fields by view
 * id, and clears those fields on unbind. The constructor must run before unbind, and unbind works
 * only once.
 */
package com.teltario.sixpack.workout.slim.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.CalendarViewHolder target;

  @UiThread
  public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target,
      View source) {
    this.target = target;

    target.mMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mMonthDay'",
        TextView.class);
    target.mWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mWeekDay'",
        TextView.class);
  }

  @Override @CallSuper public void unbind() {
    CalendarAdapter.CalendarViewHolder target = this.target;
    // A second unbind call throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthDay = null;
    target.mWeekDay = null;
  }
}
