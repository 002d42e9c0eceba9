// Stand-in for com.aigestudio.wheelpicker.WheelPicker (a wheel picker view library, not served
// here), with the members that settings/TimePickFragment and forging/widget's DaysPicker and
// WeeksPicker call: a vertical wheel of text items that is dragged or flung and comes to rest on
// one item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker tracker;
    private List<?> data = new ArrayList<>();
    private boolean indicator, atmospheric, curved, cyclic;
    private int indicatorSize = 1, visibleItemCount = 3, itemSpace, selected;
    // how far the wheel has turned, in pixels: item i is centred when scrollPx == i * itemHeight()
    private int scrollPx, lastY;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        paint.setColor(Color.DKGRAY);
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        scroller = new Scroller(context);
    }

    public void setData(List<?> data) {
        this.data = data;
        setSelectedItemPosition(Math.min(selected, Math.max(0, data.size() - 1)));
        requestLayout();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        invalidate();
    }

    public void setVisibleItemCount(int visibleItemCount) {
        // This stub keeps an even count as given. The library rounds an even count up to the next
        // odd one, so that one item sits in the centre, and it throws below 2.
        this.visibleItemCount = visibleItemCount;
        requestLayout();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        scrollPx = selected * itemHeight();
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        selected = position;
        scrollPx = position * itemHeight();
        invalidate();
    }

    /**
     * The item the wheel last came to rest on.
     */
    public int getCurrentItemPosition() {
        return selected;
    }

    private int itemHeight() {
        return (int) paint.getFontSpacing() + itemSpace;
    }

    private int indexAt(int px) {
        int i = Math.round((float) px / itemHeight());
        return cyclic ? ((i % data.size()) + data.size()) % data.size() : Math.max(0, Math.min(data.size() - 1, i));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(visibleItemCount * itemHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        if (n == 0) {
            return;
        }
        int h = itemHeight();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float half = visibleItemCount * h / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int first = (int) Math.floor((float) scrollPx / h);
        for (int i = first - visibleItemCount / 2 - 1; i <= first + visibleItemCount / 2 + 1; i++) {
            if (!cyclic && (i < 0 || i >= n)) {
                continue;
            }
            float dy = i * h - scrollPx;
            float ratio = Math.abs(dy) / half;
            if (ratio >= 1) {
                continue;
            }
            float y = cy + dy;
            float scale = 1;
            if (curved) {
                // items lie on a drum: they crowd together and flatten towards its top and bottom
                double angle = ratio * Math.PI / 2;
                y = cy + Math.signum(dy) * (float) Math.sin(angle) * half;
                scale = (float) Math.cos(angle);
            }
            paint.setAlpha(atmospheric ? (int) (255 * (1 - ratio)) : 255);
            canvas.save();
            canvas.scale(1, scale, cx, y);
            canvas.drawText(String.valueOf(data.get(((i % n) + n) % n)), cx, y - (fm.ascent + fm.descent) / 2, paint);
            canvas.restore();
        }
        if (indicator) {
            paint.setAlpha(255);
            canvas.drawRect(0, cy - h / 2f - indicatorSize, getWidth(), cy - h / 2f, paint);
            canvas.drawRect(0, cy + h / 2f, getWidth(), cy + h / 2f + indicatorSize, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollPx = clamp(scrollPx + lastY - y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a fling carries the wheel on by a quarter second of its speed, then it settles on
                // the nearest item
                tracker.computeCurrentVelocity(1000);
                int h = itemHeight();
                int target = clamp(Math.round((scrollPx - tracker.getYVelocity() / 4) / h) * h);
                scroller.startScroll(0, scrollPx, 0, target - scrollPx, 400);
                tracker.recycle();
                tracker = null;
                invalidate();
                break;
        }
        lastY = y;
        return true;
    }

    private int clamp(int px) {
        return cyclic ? px : Math.max(0, Math.min((data.size() - 1) * itemHeight(), px));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPx = scroller.getCurrY();
            if (scroller.isFinished()) {
                selected = indexAt(scrollPx);
            }
            invalidate();
        }
    }
}
