/*
 * Plain holder for one row of VITALITY_RECORD; the DAO fills it through the five-argument
 * constructor or the setters and reads it through the getters.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * One EXP entry (title and points earned) in VITALITY_RECORD.
 */
@Keep
public class VitalityRecord {
    /**
     * Null until the record is inserted, when the DAO sets it to the row id.
     */
    private Long id;
    /**
     * Persisted as epoch milliseconds; may be null, which the DAO stores as NULL.
     */
    private Date date;
    private long time;
    private String title;
    private int growth;

    public VitalityRecord() {
    }

    /**
     * The argument order matches the column order the DAO reads, with id first and growth last.
     */
    public VitalityRecord(Long id, Date date, long time, String title, int growth) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.title = title;
        this.growth = growth;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }
}
