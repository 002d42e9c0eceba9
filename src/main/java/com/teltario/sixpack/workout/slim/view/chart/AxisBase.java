package com.teltario.sixpack.workout.slim.view.chart;

import android.graphics.Color;

/**
 * What the x and y axes share: grid lines, axis line and labels with their colours.
 */
public class AxisBase extends ChartComponent {

    /** Axis line colour. */
    public int axisLineColor = Color.GRAY;
    /** Grid line colour. */
    public int gridColor = Color.LTGRAY;
    /**
     * These fields are package-private and are read directly by LineChart while drawing.
     */
    int labelColor = Color.GRAY;
    /**
     * Grid lines are on by default, while the axis line and labels stay off until showAxisLine or
     * showLabels.
     */
    boolean drawGridLines = true;
    boolean drawAxisLine;
    boolean drawLabels;

    /** Grid lines across the chart at each label. */
    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** Label text colour. */
    public void setLabelColor(int color) {
        labelColor = color;
    }

    /** Draws the axis line along the edge of the chart. */
    public void showAxisLine() {
        drawAxisLine = true;
    }

    /** Draws the labels. */
    public void showLabels() {
        drawLabels = true;
    }
}
