package com.teltario.sixpack.workout.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of a BaseRecyclerAdapter; subclasses bind their own views.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * itemView becomes the holder's itemView, which gets the adapter's row click.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
