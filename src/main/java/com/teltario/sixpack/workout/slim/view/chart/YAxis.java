package com.teltario.sixpack.workout.slim.view.chart;

/**
 * Value axis. Without a fixed minimum or maximum the range follows the data.
 */
public class YAxis extends AxisBase {

    /**
     * NaN means no fixed bound, so the data decides. Test it with Float.isNaN, since NaN compares
     * equal to nothing, itself included.
     */
    float min = Float.NaN;
    float max = Float.NaN;

    /** Fixed minimum. */
    public void setMin(float min) {
        this.min = min;
    }

    /** Fixed maximum. */
    public void setMax(float max) {
        this.max = max;
    }
}
