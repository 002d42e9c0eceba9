package com.teltario.sixpack.workout.slim.view.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.teltario.sixpack.workout.util.ResourceHelper;

import java.util.List;

/**
 * One line of the chart: its entries and how they are drawn (line, fill, circles, value labels).
 */
public class LineDataSet {

    /** a: straight segments, d: a smooth curve through the points. */
    public enum DrawMode { a, d }

    /**
     * By default the points are joined by straight segments.
     */
    public DrawMode drawMode = DrawMode.a;
    /** Draws a circle at each point. */
    public boolean drawCircles = true;
    /** Circle colours, used in turn; the line colour when null or empty. */
    public List<Integer> circleColors;
    /** Colour of the circle's hole. */
    public int circleHoleColor = Color.WHITE;
    /** Circle radius, px. */
    public float circleRadius = ResourceHelper.dpToPx(4f);
    /** Fills the area under the line with the fill drawable. */
    public boolean drawFill;
    /**
     * Must not be null, because LineData.calcMinMax and getEntryCount read it.
     */
    List<Entry> entries;
    /**
     * Line colour, black by default; circles fall back to it when circleColors gives none.
     */
    int color = Color.BLACK;
    /**
     * In dp, as setLineWidth takes it; the default is 1.
     */
    float lineWidth = 1f;
    boolean drawValues = true;
    LabelFormatter formatter;
    int valueColor = Color.BLACK;
    /**
     * True by default, the same as showCircleHole.
     */
    boolean circleHole = true;
    Drawable fill;

    /** label names the set; this chart draws no legend, so it is not shown. */
    public LineDataSet(List<Entry> values, String label) {
        // The list is kept, not copied, so later changes to it show after LineChart.refreshData().
        entries = values;
    }

    /** Line width in dp; 0 draws no line. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** Draws each point's value above it. */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Circles without a hole. */
    public void hideCircleHole() {
        circleHole = false;
    }

    /** Line colour. */
    public void setColor(int color) {
        this.color = color;
    }

    public void setFormatter(LabelFormatter formatter) {
        this.formatter = formatter;
    }

    /** Value label colour. */
    public void setValueColor(int color) {
        valueColor = color;
    }

    /** Circles with a hole of colour circleHoleColor. */
    public void showCircleHole() {
        circleHole = true;
    }

    /** Sets the entries; the chart's range is worked out again on its next LineChart.refreshData(). */
    public void setEntries(List<Entry> values) {
        entries = values;
    }

    public void setFill(Drawable fill) {
        this.fill = fill;
    }

    /** The entry list itself; changes show after LineChart.refreshData(). */
    public List<Entry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }
}
