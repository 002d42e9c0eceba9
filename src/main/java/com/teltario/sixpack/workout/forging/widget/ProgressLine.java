/*
 * Draws a horizontal bar split into segments separated by fixed gaps, and fills it from the left
 * up to the current position. Each entry in segments is a fraction of the bar length that remains
 * after the gaps are removed. onMeasure caches the usable width and the height. onDraw paints each
 * segment in the unpassed colour, then overlays the passed colour up to getPassedWidth, which
 * counts passedIndex whole segments plus passedFraction of the next one. Changing the public
 * fields does not redraw by itself.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.util.ObjectUtils;

import java.util.ArrayList;

/**
 * 流程进度条
 */

public class ProgressLine extends View {

    private static final String TAG = ProgressLine.class.getSimpleName();
    private Paint paint;

    // 已经通过的节点编号
    public int passedIndex = 0;
    // 当前通过的节点比例
    public float passedFraction = 0.0f;

    // 线与线的间隙
    private float lineSpacing = 2.0f;
    // view的背景色
    private int backgroundColor = 0;
    // 通过的节点颜色
    private int passedColor = Color.BLUE;
    // 未通过的节点颜色
    private int unpassedColor = Color.GRAY;

    /**
     * When the fractions add up to 1, the segments plus the (n - 1) gaps fill exactly
     * availableWidth: sum(f)*axis + (n-1)*lineSpacing = availableWidth.
     */
    public ArrayList<Float> segments = new ArrayList<>();

    /**
     * Set in onMeasure as the measured width minus left and right padding.
     */
    private float availableWidth;
    private float height;

    public ProgressLine(Context context) {
        this(context, null);
    }

    public ProgressLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressLine);
        // The attribute default is 1, so a view inflated without it starts with one segment
        // passed, not with the field's initial 0.
        passedIndex = typedArray.getInteger(R.styleable.ProgressLine_passedIndex, 1);
        backgroundColor = typedArray.getColor(R.styleable.ProgressLine_backgroundColor, 0);
        passedColor = typedArray.getColor(R.styleable.ProgressLine_passedColor, Color.BLUE);
        unpassedColor = typedArray.getColor(R.styleable.ProgressLine_unpassedColor, Color.GRAY);
        // The default spacing is 1 dp converted to pixels, for example 3 px at density 3.
        lineSpacing = typedArray.getDimension(R.styleable.ProgressLine_lineSpacing, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics()));
        typedArray.recycle();
        paint = new Paint();
        paint.setColor(passedColor);
    }

    /**
     * 已经通过的segment
     */
    private float getPassedWidth() {
        // Trace with availableWidth 100, lineSpacing 2 and segments [0.5, 0.5]: the axis is 98,
        // segment 0 adds 49 + 2 = 51, and with passedIndex 1 and passedFraction 0.5 segment 1 adds
        // 24.5, giving 75.5, halfway into the second segment, which starts at 51.
        float length = 0.0f;
        if (!ObjectUtils.isEmptyCollection(segments)) {
            for (int i = 0; i < segments.size(); i++) {
                if (i < passedIndex) {//小于,表示该segment全部通过
                    // Each fully passed segment also adds its trailing gap, so the fill reaches
                    // the start of the next segment.
                    length = segments.get(i) * (availableWidth - (segments.size() - 1) * lineSpacing) + length + lineSpacing;
                } else if (i == passedIndex) {
                    length += segments.get(i) * (availableWidth - (segments.size() - 1) * lineSpacing) * passedFraction;
                }
            }
        }
        return length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no segments nothing is drawn, not even the background colour.
        if (ObjectUtils.isEmptyCollection(segments)) {
            return;
        }
        float startX, startY, endX, endY;
        startX = 0.0f;
        endX = 0.0f;
        startY = 0.0f;
        endY = 0.0f;

        canvas.drawColor(backgroundColor);

        for (int i = 0; i < segments.size(); i++) {
            paint.setColor(unpassedColor);
            // Axis length is the width left after the n - 1 gaps are removed; each segment's
            // fraction is taken of this.
            double axis = (availableWidth - (segments.size() - 1) * lineSpacing);//轴长度

            // endX of 0 marks the first segment, which starts at the left padding with no leading
            // gap.
            startX = ((endX == 0) ? getPaddingLeft() : endX + lineSpacing);
            endX = startX + (float) (ObjectUtils.isNotEmptyCollection(segments) ? segments.get(i) * axis : 0);
            startY = 0;
            endY = height;

            // Each unpassed segment spans the full view height, which is not reduced by vertical
            // padding.
            canvas.drawRect(startX, startY, endX, endY, paint);
            paint.setColor(passedColor);
            // The passed overlay is redrawn after each segment so it stays on top, and it is a
            // single rectangle, so it also colours the gaps it crosses (49 to 51 in the trace
            // above).
            canvas.drawRect(getPaddingLeft(), 0, getPaddingLeft() + getPassedWidth(), endY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height keeps the vertical padding, unlike the width.
        availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        height = getMeasuredHeight();
    }

    /**
     * Neither colour setter invalidates; the change shows on the next draw.
     */
    public void setPassedColor(int passedColor) {
        this.passedColor = passedColor;
    }

    public void setUnPassedColor(int unPassedColor) {
        this.unpassedColor = unPassedColor;
    }
}
