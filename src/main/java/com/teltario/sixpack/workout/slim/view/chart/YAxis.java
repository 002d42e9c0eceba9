package com.teltario.sixpack.workout.slim.view.chart;

/**
 * Value axis. Without a fixed minimum or maximum the range follows the data.
 */
public class YAxis extends AxisBase {

    float min = Float.NaN;
    float max = Float.NaN;

    /** Fixed minimum. */
    public void b(float min) {
        this.min = min;
    }

    /** Fixed maximum. */
    public void a(float max) {
        this.max = max;
    }
}
