/*
 * Drives a real RecyclerView inside a Robolectric activity to check that EndlessRecyclerListener
 * calls onLoadMore once per arrival at the end of the list, not on every scroll that stays there.
 * The row count is a plain field, so the test can grow the list and notify the adapter, after
 * which reaching the new end must ask again.
 */
package com.teltario.sixpack.workout.widget.recyclerview.listener;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerListenerTest {

    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 20;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void asksForTheNextPageOnceEachTimeTheEndIsReached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        Rows rows = new Rows();
        // A one-slot array serves as the counter because the anonymous listener may only capture
        // effectively final locals.
        final int[] asked = {0};
        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(new EndlessRecyclerListener(layoutManager, rows) {
            @Override
            public void onLoadMore() {
                asked[0]++;
            }
        });
        list.setAdapter(rows);
        activity.setContentView(list);
        // Runs the main looper's queued work, such as the layout that setContentView asks for, so
        // the list has rows before it is scrolled.
        ShadowLooper.idleMainLooper();

        // 300 px is three 100 px rows, far from the last of 20 rows, so nothing is asked yet.
        list.scrollBy(0, 300);
        assertEquals(0, asked[0]);
        // 5000 px is more than all 20 rows together (2000 px), so the list stops at its end.
        // Stepping back 300 px and returning must not ask again, leaving one call.
        list.scrollBy(0, 5000);
        list.scrollBy(0, -300);
        list.scrollBy(0, 5000);
        assertEquals(1, asked[0]);

        // The count is raised before the insert is announced, so the adapter reports 30 rows when
        // the list handles the change; the end now lies 1000 px further on.
        rows.count = 30;
        rows.notifyItemRangeInserted(20, 10);
        ShadowLooper.idleMainLooper();
        list.scrollBy(0, 5000);
        assertEquals(2, asked[0]);
    }
}
