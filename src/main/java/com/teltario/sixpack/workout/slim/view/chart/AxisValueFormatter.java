package com.teltario.sixpack.workout.slim.view.chart;

/**
 * Text of an x-axis label at an x value.
 */
public interface AxisValueFormatter {

    /**
     * x is a multiple of the label step and can be fractional unless whole steps are on.
     */
    String formatAxisLabel(float axisValue);
}
