/*
 * Adapts a list of items to RecyclerView rows: the final framework callbacks delegate to two
 * abstract methods that create a holder and bind one item, so subclasses never deal with positions
 * or click wiring.
 */
package com.teltario.sixpack.workout.widget.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.widget.recyclerview.click.OnItemClickListener;

import java.util.Collections;
import java.util.List;

/**
 * List adapter over a list of items: subclasses create a holder from layoutResId and bind one
 * item to it. A tap on a row is passed to the item click listener with the row's position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final String TAG = getClass().getSimpleName();
    protected final Context context;
    protected final int layoutResId;
    /**
     * Empty until setData, so getItemCount is 0; setData keeps the given reference and redraws
     * every row, and null would fail in getItemCount.
     */
    private List<? extends T> data = Collections.emptyList();
    private OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context, @LayoutRes int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public void setData(List<? extends T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected abstract BaseViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(BaseViewHolder holder, T item);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = onCreateViewHolder(parent);
        // Set once per holder; the position is read at tap time through getAdapterPosition, so it
        // follows rows that moved, and can be NO_POSITION while an update is pending.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindViewHolder(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
