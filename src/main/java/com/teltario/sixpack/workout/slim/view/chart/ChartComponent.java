package com.teltario.sixpack.workout.slim.view.chart;

/**
 * A part of the chart that can be switched off. The chart draws no legend or description, so for
 * those two it only records the caller's choice.
 */
public class ChartComponent {

    /**
     * LineChart reads this flag; no method in this class turns it back on after disable().
     */
    boolean enabled = true;

    /** Switches the component off. */
    public void disable() {
        enabled = false;
    }
}
