/*
 * Feeds a RecyclerView with one cell per day of the month held in monthCalendar, showing the day
 * number and weekday name. The selected day is drawn on a red circle, and days after today are
 * greyed. onCreateViewHolder loads the weekday names before any bind reads them, and
 * setSelectedDate replaces the selection and redraws every cell. monthCalendar is changed on every
 * bind, so its day field ends on whichever cell was bound last.
 */
package com.teltario.sixpack.workout.slim.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;
import com.teltario.sixpack.workout.coach.ClickableAdapter;

import java.util.Calendar;

public final class CalendarAdapter extends ClickableAdapter {

  Calendar monthCalendar = Calendar.getInstance();
  Calendar selectedDate = Calendar.getInstance();
  private Calendar today = Calendar.getInstance();
  private String[] weekNames;

  @Override public int getItemCount() {
    // The count is the number of days in monthCalendar's month, e.g. 29 for February of a leap
    // year.
    return monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CalendarViewHolder viewHolder = (CalendarViewHolder) holder;
    super.onBindViewHolder(viewHolder, position);
    if (position >= 0) {
      // Position is zero-based, so position 0 sets day 1; monthCalendar itself is moved to this
      // day.
      monthCalendar.set(Calendar.DAY_OF_MONTH, position + 1);
      int day = monthCalendar.get(Calendar.DAY_OF_MONTH);
      //DAY_OF_WEEK is [1, 7], shifted to an index into weekNames
      int dayOfWeek = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;
      viewHolder.mWeekDay.setText(weekNames[dayOfWeek]);
      viewHolder.mMonthDay.setText(String.valueOf(day));
      viewHolder.mWeekDay.setEnabled(!monthCalendar.after(today));
      // Reset to white on every bind because holders are reused and may still carry the red circle
      // from an earlier selected day.
      viewHolder.mMonthDay.setBackgroundColor(Color.WHITE);
      if (!monthCalendar.after(today)) {
        // Day, month and year are compared one by one since the two calendars can differ in time
        // of day.
        if (monthCalendar.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)
            && monthCalendar.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
            && monthCalendar.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)) {
          viewHolder.mMonthDay.setBackgroundResource(R.drawable.shape_circle_red_bg);
          viewHolder.mMonthDay.setTextColor(Color.WHITE);
        } else {
          viewHolder.mMonthDay.setTextColor(
              CoachApplication.getInstance().getResources().getColor(R.color.common_dusk));
        }
      } else {
        viewHolder.mMonthDay.setTextColor(
            CoachApplication.getInstance().getResources().getColor(R.color.COLOR_BEC9CE));
      }
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    weekNames = CoachApplication.getInstance().getResources().getStringArray(R.array.week_str);
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_calendar, parent, false);
    int measuredWidth = parent.getMeasuredWidth();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Each cell takes one sixth of the parent's measured width, so about six days show at once.
    layoutParams.width = measuredWidth / 6;
    return new CalendarViewHolder(view);
  }

  public final void setSelectedDate(Calendar selectedDate) {
    // Accepts a date on or before today, or a day in today's month and year up to today's day
    // number; later dates are ignored and nothing is redrawn.
    if (!selectedDate.after(today) || selectedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        && selectedDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)
        && selectedDate.get(Calendar.DAY_OF_MONTH) <= today.get(Calendar.DAY_OF_MONTH)) {
      this.selectedDate = selectedDate;
      notifyDataSetChanged();
    }
  }

  static class CalendarViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_month_day) TextView mMonthDay;
    @BindView(R.id.tv_week_day) TextView mWeekDay;

    public CalendarViewHolder(View itemView) {
      super(itemView);
    }
  }
}
