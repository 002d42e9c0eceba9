package com.teltario.sixpack.workout.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the holder's views on construction. T names the item type the holder shows.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Fields are bound before a subclass constructor's body runs past super.
        ButterKnife.bind(this, itemView);
    }
}
