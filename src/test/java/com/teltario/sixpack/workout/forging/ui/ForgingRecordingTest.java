/*
 * Checks the workout history screen, ForgingRecording. Finished CourseRecords are stored at fixed
 * times, RxJava io and computation work is run inline, and the looper is drained. The test then
 * reads the totals, the per-day record map and the paged RecyclerView rows, whose day headers
 * carry totals that stay whole across a page break. It also checks that back either opens the
 * weight screen or posts the rate prompt and the progress to the bus.
 */
package com.teltario.sixpack.workout.forging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.forging.lv.RecordListAdapter;
import com.teltario.sixpack.workout.main.WeightActivity;
import com.teltario.sixpack.workout.main.model.DayProgress;
import com.teltario.sixpack.workout.util.DateUtils;

import com.squareup.otto.Subscribe;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForgingRecordingTest {

    /**
     * Trampoline runs io and computation work on the calling thread, so loading finishes inside
     * setup and the idle after it.
     */
    @Before
    public void syncSchedulers() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // The scheduler hooks are global, so they are cleared after each test.
        RxJavaPlugins.reset();
    }

    /** A finished workout daysAgo days back, minute minutes after 08:00. */
    private static Date store(int daysAgo, int minute, long timeMs, int kcal) {
        CourseRecord r = new CourseRecord();
        // Start of today, minus daysAgo days, plus 480 + minute minutes. For example, store(2, 0,
        // ...) lands two days back at 08:00.
        r.setDate(new Date(DateUtils.getToday().getTime() - daysAgo * 86400000L + (480 + minute) * 60000L));
        r.setTime(timeMs);
        r.setCalories(kcal);
        r.setIsFinish(true);
        CourseRecordRepository.insert(r);
        // Returns the date, so that callers can compare it in the screen's date formats.
        return r.getDate();
    }

    private static ForgingRecording open() {
        ForgingRecording screen = Robolectric.buildActivity(ForgingRecording.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgingRecording.class)).setup().get();
        // Runs the main-thread posts that bind the loaded records to the views.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyShowsTwoWorkoutsOnTwoDaysWithTheirTotals() {
        Date today = store(0, 0, 600000, 50);
        Date earlier = store(2, 0, 300000, 30);
        ForgingRecording screen = open();

        // 600000 + 300000 ms is 15 minutes over 2 days, and 50 + 30 is 80 kcal.
        assertEquals("15", screen.mTotalTime.getText().toString());
        assertEquals("2", screen.mTotalDays.getText().toString());
        assertEquals("80", screen.mTotalKcal.getText().toString());
        // The record map is keyed by formatted date, one key per day that has a workout.
        assertEquals(new HashSet<>(Arrays.asList(DateUtils.formatDate(today), DateUtils.formatDate(earlier))),
                screen.recordAdapter.records.keySet());

        RecyclerView list = screen.mRecoding;
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Rows are newest first, so position 0 is today.
        assertEquals(DateUtils.formatDate(today, "MM/dd"), text(first, R.id.tv_data));
        assertEquals("50Kcal", text(first, R.id.tv_course_total_k_cal));
        // The second row is the first of its day, so its group header is visible.
        assertEquals(View.VISIBLE, second.findViewById(R.id.fl_group).getVisibility());
        assertEquals(DateUtils.formatDate(earlier, "MM/dd"), text(second, R.id.tv_data));
        // 300000 ms is shown as hours, minutes and seconds.
        assertEquals("00:05:00", text(second, R.id.tv_course_total_time));
    }

    // 18 workouts today and 7 yesterday: the first page holds 20, so yesterday spans two pages.
    @Test
    public void nextPageLoadsAtTheEndAndJoinsTheDaySplitAcrossPages() {
        // Today's 18 workouts sit at minutes 0 to 17 with 1 kcal each. Yesterday's 7 sit at
        // minutes 0 to 6 with 2 kcal each.
        for (int i = 0; i < 18; i++) {
            store(0, i, 60000, 1);
        }
        for (int i = 0; i < 7; i++) {
            store(1, i, 60000, 2);
        }
        ForgingRecording screen = open();
        RecordListAdapter adapter = (RecordListAdapter) screen.mRecoding.getAdapter();
        assertEquals(20, adapter.getItemCount());

        // Scrolling far past the end reaches the bottom and starts the next page.
        screen.mRecoding.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();

        // 20 items from the first page plus the remaining 5.
        assertEquals(25, adapter.getItemCount());
        assertTrue(adapter.items.get(0).firstOfDay);
        // Today's header totals 18 × 1 = 18 kcal.
        assertEquals(18, adapter.items.get(0).dayCalories);
        assertEquals(false, adapter.items.get(1).firstOfDay);
        // yesterday keeps the one header made on the first page, with the totals of all 7
        assertTrue(adapter.items.get(18).firstOfDay);
        // Yesterday's header covers all 7 workouts: 7 × 2 = 14 kcal and 7 minutes, though only two
        // were on the first page.
        assertEquals(14, adapter.items.get(18).dayCalories);
        assertEquals(7 * 60000L, adapter.items.get(18).dayDuration);
        // Index 20, the first item of the second page, must not start a second header for
        // yesterday.
        assertEquals(false, adapter.items.get(20).firstOfDay);
    }

    @Test
    public void backAfterAWorkoutOpensTheWeightScreenOrTheRatePromptOnHome() {
        // The progress travels in the intent as a Serializable under COMPLETE_COURSE.
        DayProgress progress = new DayProgress();
        progress.totalCount = 5;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgingRecording.class).putExtra("COMPLETE_COURSE", progress);
        ForgingRecording toWeight = Robolectric.buildActivity(ForgingRecording.class,
                new Intent(intent).putExtra("GO_HEALTH_PAGE", true)).setup().get();
        toWeight.onBackPressed();
        Intent next = shadowOf(toWeight).getNextStartedActivity();
        assertEquals(WeightActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, ((DayProgress) next.getSerializableExtra("COMPLETE_COURSE")).totalCount);

        final List<Object> home = new ArrayList<>();
        // Records the String posts and the DayProgress totals in the order they arrive.
        EventBusHelper.register(new Object() {
            @Subscribe public void onReceive(String action) { home.add(action); }
            @Subscribe public void onDay(DayProgress day) { home.add(day.totalCount); }
        });
        // Without the flag, back posts "SHOW_RATE" first and the progress second.
        Robolectric.buildActivity(ForgingRecording.class, intent).setup().get().onBackPressed();
        assertEquals(Arrays.asList("SHOW_RATE", 5), home);
    }
}
