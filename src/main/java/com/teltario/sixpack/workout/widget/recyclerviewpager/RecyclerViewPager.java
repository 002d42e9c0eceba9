package com.teltario.sixpack.workout.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Horizontal list that moves one page (card) per swipe and tells onPageChangedListeners when the
 * page in the middle changes, after a swipe, a smooth scroll or a jump.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }

    /** Created by the caller; null means no listener. */
    public List<OnPageChangedListener> onPageChangedListeners;
    /**
     * page is NO_POSITION until the first settle, so the first report has oldPosition -1.
     */
    private int page = NO_POSITION;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The snap helper settles each fling on one card.
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Resetting here means the first page of a new adapter is reported even when it has the
        // same index.
        page = NO_POSITION;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // A jump does not change the scroll state, so the page is read after the next layout.
        post(this::updatePage);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a settled list is read, so cards passed mid-swipe are not reported.
        if (state == SCROLL_STATE_IDLE) {
            updatePage();
        }
    }

    /** The page is the child whose centre is nearest the centre of the list. */
    private void updatePage() {
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Centres use integer halves. With width 1080 the centre is 540, and a child spanning
            // 40 to 1040 has distance 0. On a tie the first child wins, because the test is a
            // strict <.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - getWidth() / 2);
            if (distance < nearestDistance) {
                nearest = child;
                nearestDistance = distance;
            }
        }
        // A child on its way out has no adapter position, and then nothing is reported.
        int position = nearest == null ? NO_POSITION : getChildAdapterPosition(nearest);
        if (position == NO_POSITION || position == page) {
            return;
        }
        int oldPosition = page;
        // page is set before the listeners run, so a listener that scrolls sees the new page.
        page = position;
        if (onPageChangedListeners != null) {
            for (OnPageChangedListener listener : onPageChangedListeners) {
                listener.onPageChanged(oldPosition, position);
            }
        }
    }
}
