/*
 * Draws a round check box driven by one progress value: setChecked animates progress toward 1 or 0
 * over 300 ms, invalidating each frame, and onDraw scales the fill radius and the drawn length of
 * the tick by it. The listener hears the new state at once, before the animation ends.
 */
package com.teltario.sixpack.workout.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.teltario.sixpack.workout.R;

/**
 * Round check box: a tap toggles it, and the change is animated (the circle fills and the tick is
 * drawn in) and reported to the listener.
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final int COLOR_UNCHECKED = 0xFFDFDFDF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private final Path tickPart = new Path();
    private final int checkedColor;
    private boolean checked;
    /** 0 draws the unchecked look, 1 the checked look. */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        checkedColor = getResources().getColor(R.color.common_component_color);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing: no animation and no listener call.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Cancelled so only one animator writes progress; the new one starts from where progress
        // stopped, so a second tap at 0.4 animates from 0.4 back to 0.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, checked ? 1f : 0f).setDuration(300);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override public boolean performClick() {
        // Toggled before super.performClick so any OnClickListener already sees the new state.
        setChecked(!checked);
        return super.performClick();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 25 dp, e.g. 75 px at density 3; resolveSize lets an exact or smaller parent spec
        // win.
        int size = (int) (25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        // The smaller side, centred, keeps the circle round in a non-square view; the ring stroke
        // is a twelfth of it.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, stroke = size / 12f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checkedColor);
        canvas.drawCircle(cx, cy, size / 2f * progress, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The grey ring shows only at progress exactly 0; any progress above it uses the checked
        // colour.
        paint.setColor(progress > 0 ? checkedColor : COLOR_UNCHECKED);
        canvas.drawCircle(cx, cy, (size - stroke) / 2f, paint);
        if (progress > 0) {
            float left = cx - size / 2f, top = cy - size / 2f;
            tick.reset();
            tick.moveTo(left + size * 0.28f, top + size * 0.52f);
            tick.lineTo(left + size * 0.44f, top + size * 0.68f);
            tick.lineTo(left + size * 0.74f, top + size * 0.36f);
            PathMeasure measure = new PathMeasure(tick, false);
            tickPart.reset();
            // Copies only the first progress fraction of the tick's length, starting from its
            // short arm, e.g. half the stroke at 0.5.
            measure.getSegment(0, measure.getLength() * progress, tickPart, true);
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(tickPart, paint);
        }
    }
}
