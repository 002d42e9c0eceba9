/*
 * Turns a tap on a calendar cell into a date in the adapter's shown month and year, offers it as
 * the selected date, and hides the soft keyboard. For example, position 4 becomes day 5.
 */
package com.teltario.sixpack.workout.slim.view;

import android.view.View;

import com.teltario.sixpack.workout.coach.ClickableAdapter;

import java.util.Calendar;

final class DateClickListener implements ClickableAdapter.OnItemClickListener {

  private final AddWeightDialog dialog;

  DateClickListener(AddWeightDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onItemClick(int position, View view) {
    Calendar calendar = dialog.calendarAdapter.monthCalendar;
    Calendar temp = Calendar.getInstance();
    temp.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), position + 1);
    dialog.calendarAdapter.setSelectedDate(temp);
    dialog.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
  }
}
