package com.teltario.sixpack.workout.data.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.local.gen.ReminderDao;
import com.teltario.sixpack.workout.data.model.Reminder;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderMigrationTest {

    @Test
    public void oldRemindersBecomeReminderOneOnceAndAreDropped() {
        // an upgrade from the version that kept one Reminder row a weekday
        ReminderClassRepository.getDao().deleteAll();
        ReminderDetailRepository.getDao().deleteAll();
        ReminderDao legacy = CoachApplication.getInstance().getFitnessSession().getReminderDao();
        for (int day = 0; day < 7; day++) {
            // Writes seven legacy rows with 6 and 45, one per day value from 0 to 6. Their boolean
            // is false only for day 0, and that false reappears as the first detail's unchecked
            // state.
            legacy.insert(new Reminder(null, 6, 45, day, day != 0));
        }

        ReminderMigration.migrate();
        // A second migrate must change nothing. The counts of one class and seven details below
        // prove it ran once.
        ReminderMigration.migrate();

        // The legacy table must end up empty.
        assertEquals(0, legacy.count());
        ReminderClass one = ReminderClassRepository.findById(1);
        // hour × 100 + minute packs 6:45 into 645, so one comparison covers both fields.
        assertEquals(645, one.getHour() * 100 + one.getMinute());
        assertEquals(1, ReminderClassRepository.getAll().size());
        List<ReminderDetail> details = ReminderDetailRepository.getByRemindId(1);
        assertEquals(7, details.size());
        assertEquals(7, ReminderDetailRepository.getAll().size());
        // The first detail carries the false flag of legacy day 0, so the order and the flag are
        // kept.
        assertFalse(details.get(0).getIsChecked());
        assertEquals(645, details.get(6).getHour() * 100 + details.get(6).getMinute());
    }
}
