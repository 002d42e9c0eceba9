package com.teltario.sixpack.workout.main.view.slidingmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Side menu from the left: the menu lies behind the content, and opening it slides the content
 * right until only the behind offset (px) of it stays in view. The content is dragged from the
 * left screen edge (touch mode margin); while the menu is open, a tap on the content closes it.
 * Call setBehindOffset before setMenu.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;

    public interface OnOpenedListener {
        void onDrawerOpened();
    }

    public interface OnClosedListener {
        void onDrawerClosed();
    }

    /** slideOffset: how far the content has moved, in px; 0 when the menu is closed. */
    public interface OnDragListener {
        void onSlideOffsetChanged(float slideOffset);
    }

    /** true: the content lies under the system bars and handles their insets itself. */
    public boolean actionbarOverlay;

    private View menu;
    private View content;
    private int behindOffset;
    private boolean fadeEnabled;
    private float fadeDegree;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;
    private OnDragListener dragListener;
    private final Paint fadePaint = new Paint();
    private final int touchSlop;
    private final int marginWidth;
    private final int minFlingVelocity;
    private float offset;
    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SlidingMenu(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // The fling threshold is four times the platform minimum, so only a brisk swipe overrides
        // the halfway rule.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        // This is the 48 dp edge strip where a closed menu can be dragged. At density 3.0 it is
        // 144 px.
        marginWidth = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }

    /** Darkens the menu while it is partly hidden: by fadeDegree when closed, not at all when open. */
    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** Width in px of the content that stays in view while the menu is open. */
    public void setBehindOffset(int px) {
        behindOffset = px;
    }

    /** The side the menu comes from: LEFT is the only one. */
    public void setMode(int mode) {
    }

    /** Where a drag may open the menu: TOUCHMODE_MARGIN, the left edge, is the only one. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setMenu(@LayoutRes int layoutId) {
        menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The margin makes the menu exactly menuWidth wide, matching the open offset. This is why
        // setBehindOffset must come first.
        params.rightMargin = behindOffset;
        menu.setVisibility(INVISIBLE);
        // Index 0 draws the menu beneath the content.
        addView(menu, 0, params);
    }

    public View getMenu() {
        return menu;
    }

    public void setContent(View view) {
        content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void open() {
        animateTo(menuWidth());
    }

    public void close() {
        animateTo(0);
    }

    public void toggle() {
        if (offset > 0) {
            close();
        } else {
            open();
        }
    }

    private int menuWidth() {
        // A 1080 px wide view with behindOffset 200 opens to 880 px.
        return getWidth() - behindOffset;
    }

    private void animateTo(final float target) {
        // The new animation starts from the current offset, so a running one must stop first.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(a -> {
            setOffset((float) a.getAnimatedValue());
            // Listeners fire only on the last frame. A cancelled animation never reaches fraction
            // 1, so it reports nothing.
            if (a.getAnimatedFraction() == 1f) {
                if (target > 0 && openedListener != null) {
                    openedListener.onDrawerOpened();
                } else if (target == 0 && closedListener != null) {
                    closedListener.onDrawerClosed();
                }
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        content.setTranslationX(value);
        // An invisible menu neither draws nor takes touches behind the closed content.
        menu.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        invalidate();
        if (dragListener != null) {
            dragListener.onSlideOffsetChanged(value);
        }
    }

    /** Whether x (px) lies on the part of the content that is in view. */
    private boolean onContent(float x) {
        // The content's left edge sits at offset, so x below it falls on the menu.
        return x >= offset;
    }

    private boolean canDrag(float x) {
        // An open menu can be dragged from anywhere. A closed one can only be dragged from the
        // edge margin.
        return offset > 0 || x < marginWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Drags move relative to this offset, so they work from both open and closed
                // states.
                downOffset = offset;
                dragging = false;
                // While open, a down on the visible content is taken here, so the tap closes the
                // menu instead of reaching the content.
                return offset > 0 && onContent(downX);
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Only a mostly horizontal move past the touch slop is taken. Vertical scrolls are
                // left to the children.
                if (canDrag(downX) && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // downX was set by onInterceptTouchEvent, which saw this same down first.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !canDrag(downX)) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The offset is clamped to [0, menuWidth]. For example, downOffset 800 plus dx
                    // 200 with menuWidth 880 gives 880.
                    setOffset(Math.max(0, Math.min(menuWidth(), downOffset + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives px per second, the unit of minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    boolean fling = Math.abs(velocity) > minFlingVelocity;
                    // A fling decides by its direction. Otherwise the menu opens only past
                    // halfway, e.g. past 440 of 880 px.
                    if (fling ? velocity > 0 : offset > menuWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                } else if (offset > 0 && onContent(downX)) {
                    close();
                }
                break;
        }
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == menu && fadeEnabled && offset < menuWidth()) {
            // Alpha falls as the menu opens. With fadeDegree 0.6 at half open, 255 * 0.6 * 0.5
            // gives 76.
            fadePaint.setColor(Color.argb((int) (255 * fadeDegree * (1 - offset / menuWidth())), 0, 0, 0));
            canvas.drawRect(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getBottom(), fadePaint);
        }
        return result;
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (actionbarOverlay) {
            return super.fitSystemWindows(insets);
        }
        // Insets become padding and are consumed here, so children do not receive them.
        setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return true;
    }
}
