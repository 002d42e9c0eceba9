/*
 * Checks that RecyclerViewPager tells its onPageChangedListeners once per new page, for both an
 * instant jump and an animated scroll. Seven full-size pages sit in a horizontal list, and each
 * report is recorded as "old>new" so that one assertion checks both the order and the number of
 * reports.
 */
package com.teltario.sixpack.workout.widget.recyclerviewpager;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewPagerTest {

    /** Pages as wide as the list, like the home screen's day cards. */
    static class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = new View(parent.getContext());
            // Full width and height make each page fill the pager, so one page shows at a time.
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // A fixed seven pages, so positions 2 and 3 both exist.
            return 7;
        }
    }

    @Test
    public void jumpsAndSmoothScrollsReachTheListenerOncePerPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null AttributeSet, since the pager is built in code rather than from XML.
        RecyclerViewPager pager = new RecyclerViewPager(activity, null);
        pager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        pager.setAdapter(new Pages());
        List<String> changes = new ArrayList<>();
        // The test supplies the listener list itself before adding its recorder.
        pager.onPageChangedListeners = new ArrayList<>();
        pager.onPageChangedListeners.add((oldPosition, newPosition) -> changes.add(oldPosition + ">" + newPosition));
        activity.setContentView(pager);
        // Lets the queued layout run so the pager has laid out its pages before the first jump.
        ShadowLooper.idleMainLooper();

        pager.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        // A second jump to the page already shown must not add a report.
        pager.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        pager.smoothScrollToPosition(3);
        // The smooth scroll is animated, so the looper's clock is moved on 5 seconds to let it
        // finish and settle before the check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The first report is expected with -1 as the old position, then one report for the move
        // from 2 to 3; the repeated jump to 2 adds nothing.
        assertEquals(Arrays.asList("-1>2", "2>3"), changes);
    }
}
