/*
 * Robolectric tests for the add-weight dialog opened from the weight screen: choosing a day in its
 * calendar, entering a weight in kg or lb, and what OK stores. setUp opens WeightActivity through
 * HealthFragmentTest.open with io work in line, taps the add button and finds the dialog among the
 * manager's fragments. Stored weights land on midnight of the chosen day, and the user's own
 * weight changes only when that day is today.
 */
package com.teltario.sixpack.workout.slim.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.DayWeightRepository;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.main.WeightActivity;
import com.teltario.sixpack.workout.slim.HealthFragmentTest;
import com.teltario.sixpack.workout.util.DeviceUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddWeightDialogTest {

    WeightActivity activity;
    AddWeightDialog dialog;

    @Before public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        activity = HealthFragmentTest.open(null);
        activity.findViewById(R.id.iv_add).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is picked out by type, as the manager also holds the weight screen's
        // fragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddWeightDialog) dialog = (AddWeightDialog) f;
        }
    }

    @After public void tearDown() {
        RxJavaPlugins.reset();
    }

    void click(int id) {
        dialog.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the cell of a day of the shown month. */
    CalendarAdapter.CalendarViewHolder day(int dayOfMonth) {
        // Days of the month sit at adapter positions from 0, so the cell is scrolled into view
        // before its holder is looked up, or the lookup could return null.
        dialog.mWeekView.scrollToPosition(dayOfMonth - 1);
        ShadowLooper.idleMainLooper();
        return (CalendarAdapter.CalendarViewHolder) dialog.mWeekView.findViewHolderForAdapterPosition(dayOfMonth - 1);
    }

    static long midnight(Calendar day) {
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Midnight of the given day in the default time zone, matching how the dialog stores the
        // chosen day.
        return day.getTimeInMillis();
    }

    @Test
    public void weightForADayOfLastMonthIsStoredForThatDayAndShown() {
        click(R.id.fl_pre_month);
        day(1).itemView.performClick();
        dialog.mWeight.setText("70");
        click(R.id.tv_ok);

        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        List<DayWeight> weights = DayWeightRepository.getAll();
        assertEquals(1, weights.size());
        assertEquals(midnight(first), weights.get(0).getDateTime());
        assertEquals(70f, weights.get(0).getWeight(), 0f);
        // A weight for a past day is stored as a day weight but leaves the user's own weight
        // unset; the screen still shows it as the current weight.
        assertNull(FitnessUserRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance())).getWeight());
        assertEquals("70.0", HealthFragmentTest.text(activity, R.id.tv_current_weight));
    }

    @Test
    public void futureDayIsNotChosenAndTodaysLbWeightIsStoredInKgForTheUser() {
        click(R.id.fl_next_month);
        // Day 1 of next month lies in the future, so the tap must not select it; after going back,
        // today's cell is still enabled and is the selected day.
        day(1).itemView.performClick();
        click(R.id.fl_pre_month);
        Calendar today = Calendar.getInstance();
        assertTrue(day(today.get(Calendar.DAY_OF_MONTH)).mWeekDay.isEnabled());
        click(R.id.rb_lb);
        dialog.mWeight.setText("176.4");
        click(R.id.tv_ok);

        DayWeight stored = DayWeightRepository.getAll().get(0);
        assertEquals(midnight(today), stored.getDateTime());
        // 176.4 lb × 0.4536 ≈ 80.015 kg, stored as 80.02 and, since the day is today, also saved
        // as the user's weight.
        assertEquals(80.02f, stored.getWeight(), 0f);
        assertEquals("80.02", FitnessUserRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance())).getWeight());
        assertEquals("80.02", HealthFragmentTest.text(activity, R.id.tv_current_weight));
    }

    @Test
    public void aLonePointIsClearedWhenTheUnitChanges() {
        dialog.mWeight.setText(".");
        click(R.id.rb_lb);
        assertEquals("", dialog.mWeight.getText().toString());
    }

    @Test
    public void weightOutOfRangeIsRefusedWithItsMessage() {
        dialog.mWeight.setText("366");
        // The error text appears while typing, before OK is pressed.
        assertEquals(activity.getString(R.string.heath_data_data_error), dialog.weightError.getText().toString());
        click(R.id.tv_ok);

        assertEquals(activity.getString(R.string.heath_data_data_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, DayWeightRepository.getAll().size());
        // OK repeats the error as a toast, stores nothing and keeps the dialog open.
        assertTrue(dialog.isShowing());
    }
}
