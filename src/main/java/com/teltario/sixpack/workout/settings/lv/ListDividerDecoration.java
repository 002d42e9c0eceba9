/*
 * Adds a fixed gap after each RecyclerView item and paints a divider drawable into that gap.
 * getItemOffsets reserves the space by pushing the item's right edge out (orientation 0) or its
 * bottom edge (any other value) by size pixels. onDraw fills the same strip, which it finds from
 * each visible child's edge plus its margin. The constructor sets a transparent divider, a 10 dp
 * gap, vertical layout and no gap after the final item, and nothing in this class changes those
 * values later.
 */
package com.teltario.sixpack.workout.settings.lv;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.ResourceHelper;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Coloured with the transparent system colour, so the reserved gap shows whatever lies behind
     * the list.
     */
    private final Drawable divider;

    /**
     * Gap thickness in pixels, converted from 10 dp.
     */
    private int size;
    // 0 = horizontal, 1 = vertical
    private int orientation;
    /**
     * When false, the item at the last adapter position gets no gap.
     */
    private boolean showLast;

    public ListDividerDecoration() {
        divider = new ColorDrawable(
                CoachApplication.getInstance().getResources().getColor(android.R.color.transparent)
        );
        size = ResourceHelper.dpToPx(10.0F);
        orientation = 1;
        showLast = false;
    }
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        if (orientation == 0) {
            final int totalItemCount = state.getItemCount();
            final int adapterPosition = parent.getChildAdapterPosition(view);
            // Compares against the adapter's item count, not the visible children: with 5 items,
            // positions 0 to 3 get size pixels on the right and position 4 gets none.
            if (!showLast && adapterPosition >= totalItemCount - 1) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, size, 0);
            }
        } else {
            final int totalItemCount = state.getItemCount();
            final int adapterPosition = parent.getChildAdapterPosition(view);
            // Same rule on the bottom edge: with 3 items, positions 0 and 1 get size pixels below
            // them and position 2 gets nothing.
            if (!showLast && adapterPosition >= totalItemCount - 1) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == 0) {
            final int top      = parent.getPaddingTop();
            final int bottom   = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            // Stops one short of the child count, so the last visible child gets no painted
            // divider even when showLast reserved space for it.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int leftOffset  = child.getRight() + params.rightMargin;
                final int rightOffset = leftOffset + size;
                divider.setBounds(leftOffset, top, rightOffset, bottom);
                divider.draw(c);
            }
        } else {
            final int left     = parent.getPaddingLeft();
            final int right    = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts below the child's bottom margin so the painted strip matches the offset
                // added in getItemOffsets.
                final int topOffset    = child.getBottom() + params.bottomMargin;
                final int bottomOffset = topOffset + size;
                divider.setBounds(left, topOffset, right, bottomOffset);
                divider.draw(c);
            }
        }
    }
}
