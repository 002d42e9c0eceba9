package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

/**
 * An hour of the day at which a workout was done; kept in DayRecord.hourList. Equal by hour, so
 * it can count workouts per hour as a map key.
 */
@Keep
public class WorkoutTime {
    private int hour;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only hour. instanceof also makes null and other types unequal.
        return o instanceof WorkoutTime && ((WorkoutTime) o).hour == hour;
    }

    @Override
    public int hashCode() {
        // Returns hour itself, which stays consistent with equals, so equal hours land on the same
        // map key.
        return hour;
    }
}
