package com.teltario.sixpack.workout.data.model;

import java.util.List;

/**
 * What the home screen shows for the chosen level.
 */
public class CoursePlan {
    /** Header drawable of the level. */
    public int imageRes;
    /** 0-based index of the current day. */
    public int currentDay;
    /** Level counted from 1, shown in the title. */
    public int courseType;
    /**
     * currentDay counts from 0, while DayItem.number counts from 1.
     */
    public List<DayItem> days;
}
