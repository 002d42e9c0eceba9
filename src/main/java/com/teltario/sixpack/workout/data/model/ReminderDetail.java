/*
 * Holds one reminder entry with a weekday, hour and minute, an on/off flag, a course id and a Long
 * remindId, as a plain object with accessors.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

@Keep
public class ReminderDetail {
    private Long id;
    /**
     * The no-argument constructor yields 20:00, weekday 0, checked, course 0.
     */
    private int hour = 20;
    private int minute = 0;
    private int weekday;
    private boolean isChecked = true;
    private int courseId = 0;
    /**
     * remindId starts at 0L rather than null, so getRemindId does not return null for an object
     * built with the no-argument constructor; the full constructor or setRemindId can still set
     * null.
     */
    private Long remindId = 0L;

    public ReminderDetail() {
    }

    public ReminderDetail(Long id, int hour, int minute, int weekday, boolean isChecked, int courseId, Long remindId) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.weekday = weekday;
        this.isChecked = isChecked;
        this.courseId = courseId;
        this.remindId = remindId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getHour() {
        return hour;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public int getMinute() {
        return minute;
    }

    public Long getRemindId() {
        return remindId;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }
}
