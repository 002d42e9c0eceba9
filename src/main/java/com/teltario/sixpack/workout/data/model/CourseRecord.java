/*
 * Holds one course entry with its date, course id and type, name, duration, calories and finish
 * flag, as a plain object with accessors and a readable toString. The no-argument constructor
 * leaves id null, numbers at zero and isFinish false, and the full constructor sets every field.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

import java.util.Date;

@Keep
public class CourseRecord {
    private Long id;
    /**
     * date and dateTime are set independently, and nothing here keeps them in agreement, so
     * callers that change one must update the other themselves.
     */
    private Date date;
    private long dateTime;
    private long courseId;
    private long courseType;
    private String name;
    private long time;
    private int calories;
    private boolean isFinish;

    public CourseRecord() {
    }

    public CourseRecord(Long id, Date date, long dateTime, long courseId, long courseType, String name, long time, int calories, boolean isFinish) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.courseId = courseId;
        this.courseType = courseType;
        this.name = name;
        this.time = time;
        this.calories = calories;
        this.isFinish = isFinish;
    }

    public int getCalories() {
        return calories;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getCourseType() {
        return courseType;
    }

    public Date getDate() {
        return date;
    }

    public long getDateTime() {
        return dateTime;
    }

    /**
     * getFinish and getIsFinish both read the same isFinish field, just as setFinish and
     * setIsFinish both write it.
     */
    public boolean getFinish() {
        return this.isFinish;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsFinish() {
        return this.isFinish;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(long courseType) {
        this.courseType = courseType;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints name in single quotes and every other field bare, with the Date rendered through
        // its own toString.
        return "CourseRecord{" +
                "id=" + id +
                ", date=" + date +
                ", dateTime=" + dateTime +
                ", courseId=" + courseId +
                ", courseType=" + courseType +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", calories=" + calories +
                ", isFinish=" + isFinish +
                '}';
    }
}
