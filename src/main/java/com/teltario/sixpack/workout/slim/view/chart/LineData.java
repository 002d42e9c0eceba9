package com.teltario.sixpack.workout.slim.view.chart;

/**
 * The lines of a chart, drawn in order, and the x and y range they span together.
 */
public class LineData {

    /**
     * The array passed in is kept as is, so the sets come in the caller's order and that order is
     * the draw order.
     */
    final LineDataSet[] sets;
    float xMin;
    float xMax;
    float yMin;
    float yMax;

    public LineData(LineDataSet... sets) {
        this.sets = sets;
        calcMinMax();
    }

    public LineDataSet getSet(int index) {
        return sets[index];
    }

    /** With no entries at all the range is 0..0. */
    void calcMinMax() {
        // Starting at the extremes lets the first entry set all four bounds. -Float.MAX_VALUE is
        // the lowest float; Float.MIN_VALUE is the smallest positive one.
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry entry : set.entries) {
                xMin = Math.min(xMin, entry.x);
                xMax = Math.max(xMax, entry.x);
                yMin = Math.min(yMin, entry.y);
                yMax = Math.max(yMax, entry.y);
            }
        }
        // This holds only when no entry was seen, either because there are no sets or because
        // every set is empty.
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
    }
}
