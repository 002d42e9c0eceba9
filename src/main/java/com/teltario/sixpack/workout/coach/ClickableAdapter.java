package com.teltario.sixpack.workout.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An adapter whose rows report taps to onItemClickListener; subclasses call
 * super.onBindViewHolder from their own binding.
 */
public abstract class ClickableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        /**
         * position is 0-based.
         */
        void onItemClick(int position, View view);
    }

    public OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // A new click listener on each bind. It reads onItemClickListener at tap time, so the
        // listener can be set after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
    }
}
