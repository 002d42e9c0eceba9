package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

/**
 * One action of a course day, stored as JSON in SPORTS_COURSE.EXERCISE.
 */
@Keep
public class SportsItem {
    /** Index of the action in SPORTS_ACTION (ACTION_ID). */
    private int actionId;
    /** Repetitions, or seconds for a timed action. */
    private int time;
    /** Seconds of rest after the action. */
    private int rest;

    /**
     * There are no setters. Gson fills these fields from the EXERCISE JSON by field name, so
     * renaming a field stops it from being read.
     */
    public int getActionId() {
        return actionId;
    }

    public int getTime() {
        return time;
    }

    public int getRest() {
        return rest;
    }
}
