/*
 * Gives each RecyclerView item a bottom gap equal to spacing and half that gap on its left and
 * right. There is no right gap at layout position spanCount - 1 and no left gap at position 0.
 */
package com.teltario.sixpack.workout.main.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public SpacingItemDecoration(int spanCount) {
        this.spacing = 0;
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = this.spacing;
        // Example: with spanCount 3, position 2 gets a right offset of 0, while positions 3 onward
        // keep half spacing on both sides.
        if (parent.getChildLayoutPosition(view) == this.spanCount - 1) {
            outRect.right = 0;
        } else {
            outRect.right = this.spacing / 2;
        }
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = this.spacing / 2;
        }
    }
}
