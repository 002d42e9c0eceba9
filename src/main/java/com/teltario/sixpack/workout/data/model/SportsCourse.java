package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

import java.util.List;

/**
 * One day of a level's 30-day course, from SPORTS_COURSE in the bundled sports database.
 */
@Keep
public class SportsCourse {
    /**
     * Row key. readEntity passes null when _id is NULL.
     */
    private Long id;
    /** Day index 0..29. */
    private int courseId;
    /** Level 0..2. */
    private int courseType;
    /** kcal of the whole day. */
    private int calories;
    /** Planned seconds of the whole day. */
    private long courseTime;
    /** The day's actions; empty on a rest day. */
    private List<SportsItem> exercise;

    public SportsCourse() {
    }

    /**
     * Parameter order matches what SportsCourseDao.readEntity passes: id, COURSE_ID, COURSE_TYPE,
     * CALORIES, COURSE_TIME, EXERCISE.
     */
    public SportsCourse(Long id, int courseId, int courseType, int calories, long courseTime,
                        List<SportsItem> exercise) {
        this.id = id;
        this.courseId = courseId;
        this.courseType = courseType;
        this.calories = calories;
        this.courseTime = courseTime;
        this.exercise = exercise;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public long getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(long courseTime) {
        this.courseTime = courseTime;
    }

    public List<SportsItem> getExercise() {
        // Returns the held list itself, so changes to it change this course.
        return exercise;
    }

    /**
     * Keeps the given list by reference. A null list is stored as NULL in EXERCISE.
     */
    public void setExercise(List<SportsItem> exercise) {
        this.exercise = exercise;
    }
}
