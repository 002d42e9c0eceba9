package com.teltario.sixpack.workout.widget.recyclerview.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page (onLoadMore) when the list is scrolled down to its last row. It asks once
 * per list size, so a page that adds no rows is not asked for again.
 */
public abstract class EndlessRecyclerListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final RecyclerView.Adapter adapter;
    /** Item count at the last request, -1 before the first. */
    private int requestedAt = -1;

    public EndlessRecyclerListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = adapter.getItemCount();
        // Only a downward scroll counts, so a list too short to scroll never asks. For example,
        // with 20 rows and row 19 visible it asks once, and asks again only after the count
        // changes, say to 40.
        if (dy > 0 && count != requestedAt && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            // The count is recorded before onLoadMore, so a scroll during that call cannot ask a
            // second time.
            requestedAt = count;
            onLoadMore();
        }
    }
}
