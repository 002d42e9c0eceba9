/*
 * Draws a LineChart of ten points, of which at most a span of six x units is visible and scrolled
 * to the end, and records where the point circles land. The test checks that the visible points
 * spread evenly from the left edge of the plot area to its right edge, inset by 8 dp of padding.
 */
package com.teltario.sixpack.workout.slim.view.chart;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LineChartTest {

    @Test
    public void showsTheLatestEntriesAcrossTheWholeWidth() {
        List<Entry> entries = new ArrayList<>();
        for (int day = 0; day < 10; day++) {
            // x runs from 0 to 9; y cycles through 60, 61 and 62 so the points are not all on one
            // line.
            entries.add(new Entry(day, 60 + day % 3));
        }
        LineDataSet set = new LineDataSet(entries, "weight");
        set.setDrawValues(false);
        set.hideCircleHole();
        LineChart chart = new LineChart(CoachApplication.getInstance(), null);
        chart.setData(new LineData(set));
        chart.refreshData();
        // A maximum span of 6 with the view scrolled to the end leaves x from 3 to 9, seven
        // points.
        chart.setVisibleXRangeMaximum(6f);
        chart.scrollToEnd();
        // Laid out directly at 700 by 400 so onDraw has a size without a parent view.
        chart.layout(0, 0, 700, 400);
        final List<Float> circles = new ArrayList<>();
        chart.onDraw(new Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Only the x of each circle is kept, in drawing order, which is left to right
                // here.
                circles.add(cx);
            }
        });
        // days 3..9 are in the window, evenly from the left edge of the plot to its right edge
        float pad = ResourceHelper.dpToPx(8f);
        assertEquals(7, circles.size());
        assertEquals(pad, circles.get(0), 0.01f);
        // Six gaps divide the 700 px less two paddings evenly.
        assertEquals((700 - 2 * pad) / 6, circles.get(1) - circles.get(0), 0.01f);
        assertEquals(700 - pad, circles.get(6), 0.01f);
    }
}
