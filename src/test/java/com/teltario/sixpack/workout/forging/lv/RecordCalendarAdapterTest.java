/*
 * Binds RecordCalendarAdapter cells under Robolectric with the first-start time set to the same
 * day-of-year one year back. It checks that the strip runs from that start through the coming
 * Saturday, and that only the cell for today gets white weekday text and shows today's day of
 * month.
 */
package com.teltario.sixpack.workout.forging.lv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.widget.FrameLayout;

import com.teltario.sixpack.workout.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecordCalendarAdapterTest {

    /**
     * Creates a holder with a throwaway FrameLayout as parent and binds it at the given position,
     * just as RecyclerView would.
     */
    private static RecordDateViewHolder bind(RecordCalendarAdapter adapter, int position) {
        RecordDateViewHolder holder = (RecordDateViewHolder) adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    // The strip runs from the first start to this Saturday; here the start is the day of last
    // year with today's day-of-year number.
    @Test
    public void stripSpansTheYearsEndAndMarksOnlyTheRealToday() {
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        // Setting DAY_OF_YEAR after going back a year keeps the same day-of-year number even when
        // last year has a different length.
        start.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR));
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", start.getTimeInMillis());
        // Whole days from start to today. Rounding absorbs a span that is not a whole number of
        // days, such as one shifted by an hour.
        int days = (int) Math.round((today.getTimeInMillis() - start.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this is the number of days left
        // until Saturday, and 0 on a Saturday.
        int toSaturday = 7 - today.get(Calendar.DAY_OF_WEEK);

        RecordCalendarAdapter adapter = new RecordCalendarAdapter();
        // Cells from the start to today inclusive, plus the days after today up to Saturday.
        assertEquals(days + 1 + toSaturday, adapter.getItemCount());
        assertNotEquals(Color.WHITE, bind(adapter, 0).mWeek.getCurrentTextColor());
        // Position `days` is today, and only that cell has white weekday text. Position 0 is the
        // start date.
        assertEquals(Color.WHITE, bind(adapter, days).mWeek.getCurrentTextColor());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), bind(adapter, days).mDayOfMonth.getText().toString());
    }
}
