/*
 * Holds one reminder setting, with its hour, minute, weekday and an on/off flag, as a plain object
 * with accessors.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

@Keep
public class Reminder {
    private Long id;
    /**
     * These field defaults apply only to the no-argument constructor: new Reminder() gives 20:00,
     * weekday 0 and isChecked true, and the full constructor overwrites all of them.
     */
    private int hour = 20;
    private int minute = 0;
    /**
     * weekday has no default and no range check, so it starts at 0.
     */
    private int weekday;
    private boolean isChecked = true;

    public Reminder() {
    }

    public Reminder(Long id, int hour, int minute, int weekday, boolean isChecked) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.weekday = weekday;
        this.isChecked = isChecked;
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

    public int getWeekday() {
        return weekday;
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

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }
}
