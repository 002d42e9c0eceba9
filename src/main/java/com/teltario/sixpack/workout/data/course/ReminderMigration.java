/*
 * Converts old Reminder rows into the detail-and-class reminder layout, or seeds default rows when
 * there is nothing to convert. Each old row becomes a ReminderDetail linked to reminder id 1. A
 * ReminderClass with id 1 takes the time of the last row read, and the old table is then emptied.
 * On later calls the old table is empty, so only the seeding branch runs, and it adds rows only
 * where they are missing.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.local.gen.ReminderDao;
import com.teltario.sixpack.workout.data.model.Reminder;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;

import java.util.List;

public final class ReminderMigration {

    private static ReminderDao getDao() {
        return CoachApplication.getInstance().getFitnessSession().getReminderDao();
    }

    public static void migrate() {
        List<Reminder> reminders = getDao().queryBuilder().build().list();
        if (reminders != null && reminders.size() != 0) {
            int lastHour = 0;
            int lastMinute = 0;
            // After the loop, lastHour and lastMinute hold the time of the last row in the order
            // the query returned them.
            for (Reminder r : reminders) {
                ReminderDetail detail = new ReminderDetail();
                detail.setWeekday(r.getWeekday());
                detail.setCourseId(0);
                detail.setHour(r.getHour());
                detail.setMinute(r.getMinute());
                detail.setIsChecked(r.getIsChecked());
                detail.setRemindId(1L);
                ReminderDetailRepository.insert(detail);
                lastHour = r.getHour();
                lastMinute = r.getMinute();
            }

            ReminderClass reminderClass = new ReminderClass();
            reminderClass.setHour(lastHour);
            reminderClass.setMinute(lastMinute);
            reminderClass.setId(1L);
            reminderClass.setIsChecked(true);
            ReminderClassRepository.getDao().insert(reminderClass);

            // Deleting comes after all inserts, so an exception while copying leaves the old rows
            // in place.
            getDao().deleteAll();
        } else {
            List<ReminderDetail> details = ReminderDetailRepository.getAll();
            if (details == null || details.size() == 0) {
                // Creates seven details for weekdays 0 through 6, with only the weekday and
                // reminder id set.
                for (int i = 0; i < 7; i++) {
                    ReminderDetail d = new ReminderDetail();
                    d.setWeekday(i);
                    d.setRemindId(1L);
                    ReminderDetailRepository.insert(d);
                }
            }
            ReminderClass one = ReminderClassRepository.findById(1L);
            if (one == null) {
                ReminderClass reminderClass = new ReminderClass();
                reminderClass.setId(1L);
                ReminderClassRepository.getDao().insert(reminderClass);
            }
        }
    }
}
