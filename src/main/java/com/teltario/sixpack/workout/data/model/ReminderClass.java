/*
 * Holds a reminder tied to a course id, with an hour, minute and on/off flag, as a plain object
 * with accessors.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

@Keep
public class ReminderClass {
    private Long id;
    /**
     * These defaults only reach objects built with the no-argument constructor, so new
     * ReminderClass() is checked, course 0, at 20:00.
     */
    private boolean isChecked = true;
    private int courseId = 0;
    private int hour = 20;
    private int minute = 0;

    public ReminderClass() {}

    /**
     * Takes every field, so none of the defaults above apply; hour and minute are stored without
     * range checks.
     */
    public ReminderClass(Long id, boolean isChecked, int courseId, int hour, int minute) {
        this.id = id;
        this.isChecked = isChecked;
        this.courseId = courseId;
        this.hour = hour;
        this.minute = minute;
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

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
