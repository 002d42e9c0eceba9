/*
 * Reads and updates reminder classes through the fitness session's DAO and turns the earliest
 * stored reminder time into a 12-hour string. getEarliestTime sorts every row by hour, then
 * minute, and returns the first as a two-element array. formatEarliestTime pads that array into
 * text such as "09:30AM". Course names come from a string-array resource, with an empty string
 * when the lookup fails.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.local.gen.ReminderClassDao;
import com.teltario.sixpack.workout.data.model.ReminderClass;

import java.util.Collections;
import java.util.List;

public final class ReminderClassRepository {

    public static ReminderClassDao getDao() {
        return CoachApplication.getInstance().getFitnessSession().getReminderClassDao();
    }

    public static ReminderClass findById(long id) {
        return getDao().queryBuilder()
                .where(ReminderClassDao.Properties.Id.eq(id))
                .build()
                .unique();
    }

    /**
     * Any exception, such as an index outside the array, yields an empty string instead of
     * propagating.
     */
    public static String getCourseName(int index) {
        String content;
        try {
            content = CoachApplication.getInstance().getResources()
                    .getStringArray(R.array.butt_course_name)[index];
        } catch (Exception e) {
            content = "";
        }
        return content;
    }

    /**
     * If no row has this id, nothing is written; otherwise the four fields are overwritten and the
     * row is updated.
     */
    public static void updateClass(long id, int hour, int minute, boolean isChecked, int courseId) {
        ReminderClass reminderClass = findById(id);
        if (reminderClass != null) {
            reminderClass.setHour(hour);
            reminderClass.setIsChecked(isChecked);
            reminderClass.setMinute(minute);
            reminderClass.setCourseId(courseId);
            getDao().update(reminderClass);
        }
    }

    public static List<ReminderClass> getAll() {
        return getDao().queryBuilder()
                .build()
                .list();
    }

    public static int[] getEarliestTime() {
        int[] times = null;
        List<ReminderClass> all = getAll();
        // Earlier times sort first
        Collections.sort(all, (o1, o2) -> {
            int h1 = o1.getHour();
            int m1 = o1.getMinute();
            int h2 = o2.getHour();
            int m2 = o2.getMinute();
            int ret;
            // Example: 8:45 against 9:00 returns -1 from the hour test alone, while 9:05 against
            // 9:30 falls through to the minute compare and also gives a negative value.
            if (h1 < h2) {
                ret = -1;
            } else if (h1 == h2) {
                ret = Integer.compare(m1, m2);
            } else {
                ret = 1;
            }
            return ret;
        });
        // An empty table leaves times null, so callers get null rather than an array.
        if (all.size() > 0) {
            ReminderClass reminderClass = all.get(0);
            times = new int[] { reminderClass.getHour(), reminderClass.getMinute() };
        }
        return times;
    }

    public static String formatEarliestTime() {
        String time = null;
        int[] times = getEarliestTime();
        // With no reminders stored, the method returns null.
        if (times != null) {
            // Example: 13:05 gives "01:05PM", 12:30 gives "12:30PM", 9:30 gives "09:30AM", and hour 0
            // stays "00".
            String hour = String.valueOf(times[0] > 12 ? (times[0] - 12) : times[0]);
            String minute = String.valueOf(times[1]);
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            String tail = times[0] < 12 ? "AM" : "PM";
            time = hour.concat(":").concat(minute).concat(tail);
        }
        return time;
    }
}
