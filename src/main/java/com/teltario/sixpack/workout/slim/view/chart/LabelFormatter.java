package com.teltario.sixpack.workout.slim.view.chart;

/**
 * Text of the value label drawn at a point.
 */
public interface LabelFormatter {

    /**
     * Without a formatter, LineChart draws String.valueOf(y), for example "72.5".
     */
    String formatLabel(float value);
}
