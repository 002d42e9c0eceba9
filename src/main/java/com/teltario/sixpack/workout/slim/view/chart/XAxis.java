package com.teltario.sixpack.workout.slim.view.chart;

/**
 * Horizontal axis. Labels are placed at steps of x within the data's x range.
 */
public class XAxis extends AxisBase {

    /** a: labels above the chart, b: below it. */
    public enum XAxisPosition { a, b }

    /**
     * By default the labels are above the chart.
     */
    public XAxisPosition position = XAxisPosition.a;
    AxisValueFormatter formatter;
    /**
     * These three flags are only ever set here. Once turned on, nothing in this class turns them
     * off.
     */
    boolean wholeSteps;
    boolean everyUnit;
    boolean avoidClipping;

    public void setFormatter(AxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** Label steps are rounded up to whole x units. */
    public void useWholeSteps() {
        wholeSteps = true;
    }

    /** A label at every x unit (otherwise about five labels across the view). */
    public void labelEveryUnit() {
        everyUnit = true;
    }

    /** Moves the first and last labels inward so they are not cut at the view's edges. */
    public void keepLabelsInside() {
        avoidClipping = true;
    }
}
