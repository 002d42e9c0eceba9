/*
 * Plain holder for the user's weekly plan, with ten fields and no logic of its own; the fields are
 * set all at once through the full constructor or one at a time through setters.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

/**
 * The user's weekly training plan, one row per device id in WEEK_PLAN.
 */
@Keep
public class WeekPlan {
    /**
     * Boxed, so it may be null; the other fields are primitives or a String and default to 0,
     * false or null.
     */
    private Long id;
    /**
     * startTime and endTime are plain longs, with no check here that start comes before end.
     */
    private long startTime;
    private long endTime;
    private boolean isNotify;
    /** First day of the week, 0 = Sunday .. 6. */
    private int startDay;
    /** Target training days per week. */
    private int days;
    /** Whether this week's bonus was already granted. */
    private boolean isVitality;
    private long createTimes;
    private long finishTimes;
    private String deviceId;

    public WeekPlan() {
    }

    /**
     * Arguments follow the field declaration order and are passed by position, so swapping two
     * longs such as startTime and endTime compiles but stores the wrong values.
     */
    public WeekPlan(Long id, long startTime, long endTime, boolean isNotify, int startDay, int days,
                    boolean isVitality, long createTimes, long finishTimes, String deviceId) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isNotify = isNotify;
        this.startDay = startDay;
        this.days = days;
        this.isVitality = isVitality;
        this.createTimes = createTimes;
        this.finishTimes = finishTimes;
        this.deviceId = deviceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean getIsVitality() {
        return isVitality;
    }

    public void setIsVitality(boolean isVitality) {
        // Setting this to true marks the week's bonus as granted; nothing in this class resets it.
        this.isVitality = isVitality;
    }

    public long getCreateTimes() {
        return createTimes;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    public long getFinishTimes() {
        return finishTimes;
    }

    public void setFinishTimes(long finishTimes) {
        this.finishTimes = finishTimes;
    }

    /**
     * deviceId may be null, and no check is made here.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
