package com.teltario.sixpack.workout.widget.recyclerview.click;

import android.view.View;

/**
 * Tap on a list row: the row's view and its adapter position.
 */
public interface OnItemClickListener {

    /**
     * position can be RecyclerView.NO_POSITION if the row left the adapter before the tap.
     */
    void onItemClick(View view, int position);
}
