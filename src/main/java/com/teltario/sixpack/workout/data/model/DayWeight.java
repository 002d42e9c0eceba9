/*
 * Holds one weight entry with a Date, a separate long dateTime and a float weight, as a plain
 * object with accessors.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

import java.util.Date;

@Keep
public class DayWeight {
    private Long id;
    private long dateTime;
    /**
     * Stored as a float, so only about seven significant digits survive.
     */
    private float weight;
    private Date date;

    public DayWeight() {
    }

    /**
     * The constructor takes date before dateTime, unlike the field declarations, and never derives
     * one value from the other.
     */
    public DayWeight(Long id, Date date, long dateTime, float weight) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.weight = weight;
    }

    public Date getDate() {
        return date;
    }

    public long getDateTime() {
        return dateTime;
    }

    public Long getId() {
        return id;
    }

    public float getWeight() {
        return weight;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "DayWeight{" +
                "'id=" + id +
                "', dateTime=" + dateTime +
                ", weight='" + weight +
                "', date='" + date +
                "'}";
    }
}
