/*
 * Drives ReminderActivity to add, edit, delete and save reminders, then reads
 * ReminderClassRepository and ReminderDetailRepository to check the stored reminder and its seven
 * weekday rows. open starts the screen for a reminder id, with −1 for a new one; click and
 * pickTime perform clicks and idle the main looper so each step's effects are stored before the
 * assertions. newest finds the reminder just saved.
 */
package com.teltario.sixpack.workout.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app starts with reminder 1 (seven weekday rows, from ReminderMigration). */
@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    static ReminderActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderActivity.class)
                .putExtra("KEY_REMINDER_ID", id);
        return Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
    }

    /**
     * Idling after the click runs any posted work, such as saves and finishing, before the caller
     * checks.
     */
    static void click(ReminderActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Sets the time through TimePickFragment's wheels and its OK button. */
    static void pickTime(ReminderActivity activity, int hour, int minute) {
        click(activity, R.id.ll_time);
        // The time picker is taken as the first fragment, which holds while it is the only one
        // shown.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((WheelPicker) picker.getView().findViewById(R.id.wheel_hour)).setSelectedItemPosition(hour);
        ((WheelPicker) picker.getView().findViewById(R.id.wheel_minute)).setSelectedItemPosition(minute);
        picker.getView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    static List<Integer> checkedDays(long remindId) {
        List<Integer> days = new ArrayList<>();
        for (ReminderDetail detail : ReminderDetailRepository.getByRemindId(remindId)) {
            // Weekdays count from Sunday as 0, so Monday is 1 and Wednesday 3.
            if (detail.getIsChecked()) days.add(detail.getWeekday());
        }
        return days;
    }

    static long newest() {
        List<ReminderClass> all = ReminderClassRepository.getAll();
        // Takes the last reminder from getAll as the one just saved; with no reminders get(−1)
        // throws.
        return all.get(all.size() - 1).getId();
    }

    @Test
    public void addMondayAndWednesdayAt0730ThenListShowsIt() {
        ReminderActivity activity = open(-1);
        // A new reminder starts with every day checked, so clearing these five leaves Monday and
        // Wednesday.
        for (int box : new int[]{R.id.cb_sunday, R.id.cb_tuesday, R.id.cb_thursday, R.id.cb_friday, R.id.cb_saturday}) {
            activity.findViewById(box).performClick();
        }
        pickTime(activity, 7, 30);
        assertEquals("07:30", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        click(activity, R.id.reminders_for);
        // Choosing the second course option saves course id 1, shown as "Advanced" in the list.
        click(activity, R.id.select_two_tv);
        click(activity, R.id.tv_save);
        assertTrue(activity.isFinishing());

        long id = newest();
        ReminderClass saved = ReminderClassRepository.findById(id);
        // Two reminders: the seeded one and this one.
        assertEquals(2, ReminderClassRepository.getAll().size());
        assertEquals(7, saved.getHour());
        assertEquals(30, saved.getMinute());
        assertEquals(1, saved.getCourseId());
        assertTrue(saved.getIsChecked());
        // All seven weekday rows are stored even though only two are checked.
        assertEquals(7, ReminderDetailRepository.getByRemindId(id).size());
        for (ReminderDetail detail : ReminderDetailRepository.getByRemindId(id)) {
            // hour × 100 + minute is 730 for 7:30 on every row.
            assertEquals(730, detail.getHour() * 100 + detail.getMinute());
        }
        assertEquals(Arrays.asList(1, 3), checkedDays(id));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.rv_reminder_list);
        // Idling lets the list load the stored reminders before it is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second row, the reminder just added.
        TextView time = list.getChildAt(1).findViewById(R.id.tv_remind_time);
        TextView course = list.getChildAt(1).findViewById(R.id.reminder_name);
        assertEquals("07:30", time.getText().toString());
        assertEquals("Advanced", course.getText().toString());
    }

    @Test
    public void editTimeSavesReminderAndAllItsDays() {
        ReminderActivity activity = open(1);
        pickTime(activity, 21, 5);
        click(activity, R.id.tv_save);
        ReminderClass saved = ReminderClassRepository.findById(1);
        assertEquals(21, saved.getHour());
        assertEquals(5, saved.getMinute());
        // The new time is written to every weekday row, not only to the reminder.
        for (ReminderDetail detail : ReminderDetailRepository.getByRemindId(1)) {
            assertEquals(21, detail.getHour());
            assertEquals(5, detail.getMinute());
        }
    }

    @Test
    public void deleteRemovesReminderAndEveryWeekdayRow() {
        ReminderActivity adding = open(-1);
        // Saving a new reminder unchanged gives a reminder to delete.
        click(adding, R.id.tv_save);
        long id = newest();

        ReminderActivity activity = open(id);
        click(activity, R.id.iv_delete);
        assertEquals(null, ReminderClassRepository.findById(id));
        assertEquals(0, ReminderDetailRepository.getByRemindId(id).size());
        // Deleting the new reminder leaves reminder 1 and its seven rows untouched.
        assertEquals(7, ReminderDetailRepository.getByRemindId(1).size());
    }

    @Test
    public void saveOfDaysWhoseReminderIsGoneKeepsTheScreenOpenWithoutSuccess() {
        ReminderActivity adding = open(-1);
        click(adding, R.id.tv_save);
        long id = newest();
        // Only the reminder row is removed; its weekday rows stay.
        ReminderClassRepository.getDao().deleteByKey(id);

        ReminderActivity activity = open(id);
        // Saving those orphan rows does not finish the screen or show a success toast.
        click(activity, R.id.tv_save);
        assertFalse(activity.isFinishing());
        // only the first save's toast
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void reminderWithNoDayCheckedIsStoredOff() {
        ReminderActivity activity = open(1);
        // All seven days start checked, so clicking each box clears every one.
        for (int box : new int[]{R.id.cb_sunday, R.id.cb_monday, R.id.cb_tuesday, R.id.cb_wednesday,
                R.id.cb_thursday, R.id.cb_friday, R.id.cb_saturday}) {
            activity.findViewById(box).performClick();
        }
        click(activity, R.id.tv_save);
        // With no day checked the reminder is saved as off, and none of its rows is checked.
        assertFalse(ReminderClassRepository.findById(1).getIsChecked());
        assertEquals(0, checkedDays(1).size());
    }
}
