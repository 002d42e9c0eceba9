package com.teltario.sixpack.workout.slim.view.chart;

/**
 * One point of a line: x in axis units (the index of the day) and y (the value).
 */
public class Entry {

    /**
     * The fields are final, so a point is changed by replacing its Entry.
     */
    final float x;
    final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
