/*
 * Custom View that draws line data inside a content rectangle, which is the view minus padding and
 * label margins. Pixel x comes from a sideways window (viewMin, viewRange) and pixel y from the
 * left axis range. setData only stores the data; refreshData, setVisibleXRangeMaximum,
 * scrollToEnd, zoom and drags each change the window and then pass it through clampViewport.
 * onDraw rebuilds yMin, yMax and content on every draw, so px, py and xAt give screen positions
 * only after the first draw. One Paint and two Paths are reused, so each drawing step sets the
 * colour, style and size it needs.
 */
package com.teltario.sixpack.workout.slim.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.teltario.sixpack.workout.util.ResourceHelper;

import java.util.List;

/**
 * Small line chart. It shows a window of the x range (at most the visible range maximum wide) that
 * can be dragged sideways, with the y range from the left axis. The lines are drawn in data order,
 * each with its fill, circles and value labels.
 */
public class LineChart extends View {

    /** How far the control points of a smooth curve reach towards the neighbouring points. */
    private static final float SMOOTHNESS = 0.2f;
    /**
     * Number of intervals between y grid lines, so the axis gets six lines and labels from yMin to
     * yMax.
     */
    private static final int Y_STEPS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path fillPath = new Path();
    private final RectF content = new RectF();
    /**
     * Already in pixels, converted once when the view is built.
     */
    private final float pad = ResourceHelper.dpToPx(8f);
    private LineData data;
    /**
     * Kept in dp and converted at draw time.
     */
    private float extraBottomOffset;
    /**
     * Float.MAX_VALUE means no limit, because clampViewport takes the smaller of this and the data
     * span.
     */
    private float maxVisibleRange = Float.MAX_VALUE;
    /** The visible x window is viewMin .. viewMin + viewRange. */
    private float viewMin;
    /**
     * Stays 1 until refreshData or setVisibleXRangeMaximum widens it to fit the data.
     */
    private float viewRange = 1f;
    /**
     * yMin and yMax are rebuilt in onDraw from the left axis or the data, and py reads them.
     */
    private float yMin;
    private float yMax;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    /**
     * The down position decides whether a move is sideways; lastX lets each move pan by its own
     * delta.
     */
    private float downX;
    private float downY;
    private float lastX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Extra space below the chart, dp. */
    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = dp;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ChartComponent getDescription() {
        return description;
    }

    public ChartComponent getLegend() {
        return legend;
    }

    /** Two-finger zoom along x: the chart has none, so only false is meant here. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** A sideways drag moves the visible x window. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Shown after refreshData(). */
    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    /** Works out the data's range again (after setData or changed entries) and shows as much of it as fits. */
    public void refreshData() {
        if (data != null) {
            data.calcMinMax();
            // Starting from the largest value makes clampViewport shrink the window to min(data
            // span, visible maximum). For example, x 0..20 with a maximum of 7 gives a window 7
            // wide.
            viewRange = Float.MAX_VALUE;
            clampViewport();
        }
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        maxVisibleRange = range;
        viewRange = Float.MAX_VALUE;
        clampViewport();
        invalidate();
    }

    /** Moves the visible window to the end of the x range (the latest entries). */
    public void scrollToEnd() {
        // clampViewport then pulls viewMin back to xMax - viewRange, for example 20 - 7 = 13.
        viewMin = Float.MAX_VALUE;
        clampViewport();
        invalidate();
    }

    /**
     * Zooms the x axis by scaleX, keeping the point at pixel x in place (the left edge before the
     * first draw). The y range is the one the axis sets, so scaleY and y are not used.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The point under pixel x keeps its fraction of the window. For example, window 0..10,
        // scaleX 2, at = 4: range 5, viewMin = 4 - 4*5/10 = 2, window 2..7, and 4 still sits 40%
        // across. Clamping may shift the window afterwards.
        float range = viewRange / scaleX;
        // Before the first draw content has zero width and xAt would divide by it, so the left
        // edge is used.
        float at = content.width() > 0 ? xAt(x) : viewMin;
        viewMin = at - (at - viewMin) * range / viewRange;
        viewRange = range;
        clampViewport();
        invalidate();
    }

    /** Keeps the window within the data and no wider than the visible range maximum. */
    private void clampViewport() {
        if (data == null) {
            return;
        }
        // The window is never wider than the data span or the visible maximum.
        viewRange = Math.min(viewRange, Math.min(data.xMax - data.xMin, maxVisibleRange));
        // A single x value gives a span of 0, which would divide by zero in px, so the window
        // becomes 1 wide.
        if (viewRange <= 0) {
            viewRange = 1f;
        }
        // Because the max is taken last, xMin wins when the data is narrower than the window, so a
        // lone point sits at the left edge.
        viewMin = Math.max(data.xMin, Math.min(viewMin, data.xMax - viewRange));
    }

    private float px(float x) {
        // viewMin maps to content.left and viewMin + viewRange to content.right.
        return content.left + (x - viewMin) / viewRange * content.width();
    }

    private float py(float y) {
        // Inverted because pixel y grows downward: yMin maps to content.bottom.
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float xAt(float px) {
        // Inverse of px, turning a pixel back into an x value.
        return viewMin + (px - content.left) / content.width() * viewRange;
    }

    private static String yLabel(float value) {
        return String.valueOf(Math.round(value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        // NaN means the axis has no fixed bound. Only the left axis sets the scale; the right axis
        // only draws.
        yMin = Float.isNaN(axisLeft.min) ? data.yMin : axisLeft.min;
        yMax = Float.isNaN(axisLeft.max) ? data.yMax : axisLeft.max;
        // Flat data, for example every y at 5, would divide by zero in py, so the range becomes
        // 5..6.
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        paint.setTextSize(ResourceHelper.dpToPx(10f));
        paint.setStrokeWidth(ResourceHelper.dpToPx(1f));
        // Room for y labels is sized from the yMax label only, and both sides use the same width.
        float labelWidth = paint.measureText(yLabel(yMax)) + pad;
        float labelHeight = paint.getFontSpacing() + pad / 2;
        boolean xLabels = xAxis.enabled && xAxis.drawLabels;
        boolean xBottom = xAxis.position == XAxis.XAxisPosition.b;
        // Padding on every side, plus label room only on the sides whose labels are shown, plus
        // extraBottomOffset at the bottom.
        content.set(pad + (axisLeft.enabled && axisLeft.drawLabels ? labelWidth : 0),
                pad + (xLabels && !xBottom ? labelHeight : 0),
                getWidth() - pad - (axisRight.enabled && axisRight.drawLabels ? labelWidth : 0),
                getHeight() - pad - ResourceHelper.dpToPx(extraBottomOffset) - (xLabels && xBottom ? labelHeight : 0));
        // Left labels are right-aligned against content.left, and right labels are left-aligned
        // past content.right.
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT);
        drawXAxis(canvas, xBottom);
        // Later sets are drawn over earlier ones.
        for (LineDataSet set : data.sets) {
            drawSet(canvas, set);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float edge, Paint.Align align) {
        if (!axis.enabled) {
            return;
        }
        paint.setTextAlign(align);
        for (int i = 0; i <= Y_STEPS; i++) {
            // For example, yMin 0 and yMax 50 give lines at 0, 10, 20, 30, 40 and 50.
            float value = yMin + (yMax - yMin) * i / Y_STEPS;
            float y = py(value);
            if (axis.drawGridLines) {
                paint.setColor(axis.gridColor);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.drawLabels) {
                paint.setColor(axis.labelColor);
                float x = align == Paint.Align.RIGHT ? edge - pad / 2 : edge + pad / 2;
                // Lowering the baseline by a third of the text size sits the label roughly centred
                // on its grid line.
                canvas.drawText(yLabel(value), x, y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.drawAxisLine) {
            paint.setColor(axis.axisLineColor);
            canvas.drawLine(edge, content.top, edge, content.bottom, paint);
        }
    }

    /** Labels only at steps within the data's x range, as the label formatter may index by x. */
    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!xAxis.enabled) {
            return;
        }
        float edge = bottom ? content.bottom : content.top;
        // For example, a window 7 wide gives a step of 1.4, and whole steps round it up to 2.
        float step = xAxis.everyUnit ? 1f : viewRange / 5f;
        if (xAxis.wholeSteps) {
            // The floor of 1 also keeps a tiny window from producing a zero step.
            step = Math.max(1f, (float) Math.ceil(step));
        }
        // Labels stop at the data's last x even when the window reaches further.
        float last = Math.min(viewMin + viewRange, data.xMax);
        paint.setTextAlign(Paint.Align.CENTER);
        // Labels fall on multiples of step from the first one at or after viewMin, and the 0.001
        // tolerance keeps float rounding from dropping an edge label. For example, viewMin 13,
        // step 2 and last 20 give 14, 16, 18 and 20.
        for (long k = (long) Math.ceil(viewMin / step - 0.001f); k * step <= last + 0.001f; k++) {
            float x = k * step;
            float px = px(x);
            if (xAxis.drawGridLines) {
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            if (xAxis.drawLabels) {
                String label = xAxis.formatter != null ? xAxis.formatter.formatAxisLabel(x) : String.valueOf(x);
                float half = paint.measureText(label) / 2;
                // The label centre is clamped so the text stays within the view's width, not just
                // the content's.
                float lx = xAxis.avoidClipping ? Math.max(half, Math.min(getWidth() - half, px)) : px;
                paint.setColor(xAxis.labelColor);
                // Below the chart the baseline sits one text size under the edge; above it, the
                // descent is lifted clear of the edge.
                canvas.drawText(label, lx, bottom ? edge + pad / 2 + paint.getTextSize() : edge - pad / 2 - paint.descent(), paint);
            }
        }
        if (xAxis.drawAxisLine) {
            paint.setColor(xAxis.axisLineColor);
            canvas.drawLine(content.left, edge, content.right, edge, paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.entries;
        if (entries.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(px(e.x), py(e.y));
            } else if (set.drawMode == LineDataSet.DrawMode.d) {
                // The control points follow the slope through the neighbouring points.
                Entry prev = entries.get(i - 1);
                // At the ends the neighbour indexes clamp, so before or next is the point itself.
                Entry before = entries.get(Math.max(i - 2, 0));
                Entry next = entries.get(Math.min(i + 1, entries.size() - 1));
                // Control points in pixels are prev + (e - before)*0.2 and e - (next - prev)*0.2.
                // For x at 0, 100 and 200 and i = 1, they give 0 + 100*0.2 = 20 and 100 - 200*0.2
                // = 60.
                path.cubicTo(px(prev.x) + (px(e.x) - px(before.x)) * SMOOTHNESS,
                        py(prev.y) + (py(e.y) - py(before.y)) * SMOOTHNESS,
                        px(e.x) - (px(next.x) - px(prev.x)) * SMOOTHNESS,
                        py(e.y) - (py(next.y) - py(prev.y)) * SMOOTHNESS,
                        px(e.x), py(e.y));
            } else {
                path.lineTo(px(e.x), py(e.y));
            }
        }
        canvas.save();
        // The path holds every entry, including scrolled-out ones, and the clip keeps line and
        // fill inside content.
        canvas.clipRect(content);
        if (set.drawFill && set.fill != null) {
            // The fill shape is the line closed down to content.bottom under the last and first
            // entries.
            fillPath.set(path);
            fillPath.lineTo(px(entries.get(entries.size() - 1).x), content.bottom);
            fillPath.lineTo(px(entries.get(0).x), content.bottom);
            fillPath.close();
            // A nested save lets the fill clip be undone before the line stroke.
            canvas.save();
            canvas.clipPath(fillPath);
            // The drawable spans all of content, and the path clip leaves it visible only under
            // the line.
            set.fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            set.fill.draw(canvas);
            canvas.restore();
        }
        if (set.lineWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            // lineWidth is in dp, while circleRadius is already in pixels.
            paint.setStrokeWidth(ResourceHelper.dpToPx(set.lineWidth));
            paint.setColor(set.color);
            canvas.drawPath(path, paint);
            // Reset because circles and text use the same paint as fill with a 1dp stroke.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(ResourceHelper.dpToPx(1f));
        }
        // Restored before circles and labels so they may overflow content, such as a label above
        // the top point.
        canvas.restore();
        paint.setTextAlign(Paint.Align.CENTER);
        // Value labels use 9dp; onDraw sets 10dp again on the next draw.
        paint.setTextSize(ResourceHelper.dpToPx(9f));
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = px(e.x);
            float y = py(e.y);
            // Only a horizontal check: points more than 1px outside content are skipped, and
            // points above or below still draw.
            if (x < content.left - 1 || x > content.right + 1) {
                continue;
            }
            if (set.drawCircles) {
                // Colours cycle by entry index, for example entry 5 with three colours uses colour
                // 2.
                paint.setColor(set.circleColors == null || set.circleColors.isEmpty() ? set.color : set.circleColors.get(i % set.circleColors.size()));
                canvas.drawCircle(x, y, set.circleRadius, paint);
                if (set.circleHole) {
                    paint.setColor(set.circleHoleColor);
                    // The hole is half the circle's radius.
                    canvas.drawCircle(x, y, set.circleRadius / 2, paint);
                }
            }
            if (set.drawValues) {
                paint.setColor(set.valueColor);
                String label = set.formatter != null ? set.formatter.formatLabel(e.y) : String.valueOf(e.y);
                // The label sits above the top of the circle with half a pad of gap.
                canvas.drawText(label, x, y - set.circleRadius - pad / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go to other handlers when touch is off or nothing is
        // shown.
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                // A sideways drag keeps the gesture from a scrolling parent.
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Moves with more than one finger do not pan.
                if (dragEnabled && event.getPointerCount() == 1) {
                    // Turns pixels into x units. A 100px drag right on a 700px-wide window 7 wide
                    // lowers viewMin by 1 and shows earlier entries.
                    viewMin -= (event.getX() - lastX) / content.width() * viewRange;
                    clampViewport();
                    invalidate();
                }
                // Updated on every move, even without panning, so later moves never jump by the
                // skipped distance.
                lastX = event.getX();
                break;
        }
        // Consuming the down event keeps the rest of the gesture coming to this view.
        return true;
    }
}
