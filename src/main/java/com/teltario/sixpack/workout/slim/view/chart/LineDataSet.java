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

    public DrawMode s = DrawMode.a;
    /** Draws a circle at each point. */
    public boolean w = true;
    /** Circle colours, used in turn; the line colour when null or empty. */
    public List<Integer> t;
    /** Colour of the circle's hole. */
    public int u = Color.WHITE;
    /** Circle radius, px. */
    public float v = ResourceHelper.dpToPx(4f);
    /** Fills the area under the line with the fill drawable. */
    public boolean y;
    List<Entry> entries;
    int color = Color.BLACK;
    float lineWidth = 1f;
    boolean drawValues = true;
    LabelFormatter formatter;
    int valueColor = Color.BLACK;
    boolean circleHole = true;
    Drawable fill;

    /** label names the set; this chart draws no legend, so it is not shown. */
    public LineDataSet(List<Entry> values, String label) {
        entries = values;
    }

    /** Line width in dp; 0 draws no line. */
    public void b(float width) {
        lineWidth = width;
    }

    /** Draws each point's value above it. */
    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Circles without a hole. */
    public void l_() {
        circleHole = false;
    }

    /** Line colour. */
    public void a_(int color) {
        this.color = color;
    }

    public void a(LabelFormatter formatter) {
        this.formatter = formatter;
    }

    /** Value label colour. */
    public void c(int color) {
        valueColor = color;
    }

    /** Circles with a hole of colour u. */
    public void m_() {
        circleHole = true;
    }

    /** Sets the entries; the chart's range is worked out again on its next notify (LineChart.h). */
    public void a(List<Entry> values) {
        entries = values;
    }

    public void a(Drawable fill) {
        this.fill = fill;
    }

    /** The entry list itself; changes show after LineChart.h(). */
    public List<Entry> w() {
        return entries;
    }

    public int v() {
        return entries.size();
    }
}
