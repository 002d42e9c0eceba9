package com.teltario.sixpack.workout.slim.view.chart;

import android.graphics.Color;

/**
 * What the x and y axes share: grid lines, axis line and labels with their colours.
 */
public class AxisBase extends ChartComponent {

    /** Axis line colour. */
    public int x = Color.GRAY;
    /** Grid line colour. */
    public int v = Color.LTGRAY;
    int labelColor = Color.GRAY;
    boolean drawGridLines = true;
    boolean drawAxisLine;
    boolean drawLabels;

    /** Grid lines across the chart at each label. */
    public void a(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** Label text colour. */
    public void b(int color) {
        labelColor = color;
    }

    /** Draws the axis line along the edge of the chart. */
    public void v() {
        drawAxisLine = true;
    }

    /** Draws the labels. */
    public void d() {
        drawLabels = true;
    }
}
