/*
 * Holds one day's record: its date, a list of WorkoutTime entries, finish and vitality flags, a
 * finish count, calories and a time total, as a plain object with accessors. Each boolean has two
 * getter names and two setter names that share one field.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

import java.util.Date;
import java.util.List;

@Keep
public class DayRecord {
    private Long id;
    private Date date;
    /**
     * The constructor and setHourList keep the list the caller passes rather than a copy, so later
     * changes to that list show up here; it stays null after the no-argument constructor.
     */
    private List<WorkoutTime> hourList;
    private boolean isFinish;
    private boolean isVitality;
    private int finishTimes;
    private int calories;
    private long time;

    public DayRecord() {
    }

    public DayRecord(Long id, Date date, List<WorkoutTime> hourList, boolean isFinish, boolean isVitality, int finishTimes, int calories, long time) {
        this.id = id;
        this.date = date;
        this.hourList = hourList;
        this.isFinish = isFinish;
        this.isVitality = isVitality;
        this.finishTimes = finishTimes;
        this.calories = calories;
        this.time = time;
    }

    public int getCalories() {
        return calories;
    }

    public Date getDate() {
        return date;
    }

    public int getFinishTimes() {
        return finishTimes;
    }

    public List<WorkoutTime> getHourList() {
        return hourList;
    }

    public Long getId() {
        return id;
    }

    /**
     * getIsFinish and isFinish return the same field, and setIsFinish and setFinish both write it.
     */
    public boolean getIsFinish() {
        return this.isFinish;
    }

    public boolean getIsVitality() {
        return this.isVitality;
    }

    public long getTime() {
        return time;
    }

    public boolean isFinish() {
        return isFinish;
    }

    /**
     * isVitality and getIsVitality read one field, which either setIsVitality or setVitality
     * writes.
     */
    public boolean isVitality() {
        return isVitality;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setFinishTimes(int finishTimes) {
        this.finishTimes = finishTimes;
    }

    public void setHourList(List<WorkoutTime> hourList) {
        this.hourList = hourList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsVitality(boolean isVitality) {
        this.isVitality = isVitality;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVitality(boolean vitality) {
        isVitality = vitality;
    }

    @Override
    public String toString() {
        // hourList is printed through the list's own toString, so each WorkoutTime appears in
        // turn.
        return "DayRecord{" +
                "id=" + id +
                ", date=" + date +
                ", hourList=" + hourList +
                ", isFinish=" + isFinish +
                ", isVitality=" + isVitality +
                ", finishTimes=" + finishTimes +
                ", calories=" + calories +
                ", time=" + time +
                '}';
    }
}
