package com.teltario.sixpack.workout.data.model;

/**
 * One day of the home screen's day strip and course pager.
 */
public class DayItem {
    /**
     * The state field holds one of these three values.
     */
    public static final int STATE_FINISHED = 0;
    public static final int STATE_CURRENT = 1;
    public static final int STATE_LOCKED = 2;
    /** Not 0, so a day whose type is never set shows its course. */
    public static final int TYPE_NO_COURSE = 1;

    /** 1-based day number. */
    public int number;
    public SportsCourse course;
    /**
     * One of the STATE_* constants. Its default of 0 equals STATE_FINISHED.
     */
    public int state;
    public int type;
    /** Colour resource of the day number. */
    public int textColor;
    /** Drawable resource behind the day number; 0 for none. */
    public int iconRes;
    public boolean rest;
    /** Whether the underline marks this day as the one shown. */
    public boolean selected;
}
