/*
 * Exercises the static course repositories against the app's database. It checks that weight,
 * reminder and course-record rows are written and read back, and that the earliest reminder is
 * found and formatted. The shipped courses must form three levels of 30, and every exercise must
 * name an action that exists. It also checks which finished records count as yesterday or today
 * relative to DateUtils.getToday().
 */
package com.teltario.sixpack.workout.data.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.data.model.SportsItem;
import com.teltario.sixpack.workout.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseRepositoriesTest {

    /**
     * Builds an unsaved CourseRecord with date and dateTime taken from the same instant and the
     * given finished flag. Callers insert it themselves.
     */
    static CourseRecord record(Date date, boolean finished) {
        CourseRecord r = new CourseRecord();
        r.setDate(date);
        r.setDateTime(date.getTime());
        r.setFinish(finished);
        return r;
    }

    @Test
    public void weightReminderAndCourseRecordAreStoredAndReadBack() {
        DayWeight weight = new DayWeight();
        // Round-trips now through DateUtils' format and parse, so the stored date keeps only what
        // that date format holds.
        weight.setDate(new Date(DateUtils.parseToMillis(DateUtils.formatDate(new Date()))));
        weight.setWeight(61f);
        DayWeightRepository.insert(weight);
        weight.setWeight(60.5f);
        // saveWeight on the already-inserted object must update its row, which leaves one row with
        // 60.5 and not a second one.
        DayWeightRepository.saveWeight(weight);
        List<DayWeight> weights = DayWeightRepository.getAll();
        assertEquals(1, weights.size());
        assertEquals(60.5f, weights.get(0).getWeight(), 0f);

        ReminderClass clazz = new ReminderClass();
        clazz.setCourseId(2);
        // The id returned by the DAO insert links the detail row below to this class.
        long id = ReminderClassRepository.getDao().insert(clazz);
        ReminderDetail detail = new ReminderDetail();
        detail.setWeekday(3);
        detail.setRemindId(id);
        ReminderDetailRepository.insert(detail);
        // Only the hour argument, 7, is checked afterwards. The detail's weekday of 3 must survive
        // the update.
        ReminderClassRepository.updateClass(id, 7, 5, true, 2);
        assertEquals(7, ReminderClassRepository.findById(id).getHour());
        assertEquals(3, ReminderDetailRepository.getByRemindId(id).get(0).getWeekday());
        // The detail inserted here has weekday 3, so both rows found for weekday 4 are other rows
        // in the table.
        assertEquals(2, ReminderDetailRepository.getByWeekday(4).size());

        CourseRecord started = record(new Date(), false);
        CourseRecordRepository.insert(started);
        // An unfinished record must not appear among the finished ones.
        assertTrue(CourseRecordRepository.getFinishedRecords().isEmpty());
        started.setFinish(true);
        // saveRecord updates the same row, so the single finished record carries the id that
        // insert gave it.
        CourseRecordRepository.saveRecord(started);
        List<CourseRecord> finished = CourseRecordRepository.getFinishedRecords();
        assertEquals(1, finished.size());
        assertEquals(started.getId(), finished.get(0).getId());
    }

    @Test
    public void earliestReminderTimeIsTheEarliestRowAndNoonIsPm() {
        // the install's reminder is at 20:00
        ReminderClass noon = new ReminderClass();
        noon.setHour(12);
        noon.setMinute(30);
        ReminderClassRepository.getDao().insert(noon);
        ReminderClass evening = new ReminderClass();
        evening.setHour(20);
        evening.setMinute(5);
        ReminderClassRepository.getDao().insert(evening);
        // getEarliestTime returns {hour, minute}. 12:30 comes before both 20:05 and the install's
        // 20:00 row.
        int[] earliest = ReminderClassRepository.getEarliestTime();
        assertEquals(12, earliest[0]);
        assertEquals(30, earliest[1]);
        // The text is 12-hour with an AM/PM suffix, and hour 12 is PM, so 12:30 becomes "12:30PM".
        assertEquals("12:30PM", ReminderClassRepository.formatEarliestTime());
    }

    @Test
    public void shippedCoursesCoverThreeLevelsAndNameOnlyKnownActions() {
        int courses = 0;
        // Types 0 to 2 are the three levels. Each must hold 30 courses, for 90 in all.
        for (int type = 0; type < 3; type++) {
            List<SportsCourse> level = SportsCourseRepository.getByType(type);
            assertEquals(30, level.size());
            for (SportsCourse course : level) {
                courses++;
                for (SportsItem item : course.getExercise()) {
                    // The message names the action id, so a failing assertion shows which exercise
                    // points at an action that is missing.
                    assertNotNull("action " + item.getActionId(), SportsActionRepository.findByActionId(item.getActionId()));
                }
            }
        }
        assertEquals(90, courses);
    }

    @Test
    public void streakRangesCountFinishedRecordsOfTodayAndYesterdayOnly() {
        // getToday() is taken as the start of today. One hour before it is yesterday, and one hour
        // after it is today.
        long today = DateUtils.getToday().getTime();
        CourseRecordRepository.insert(record(new Date(today - 3600000L), true));
        // An unfinished record today must not count, so getRecordsToday stays empty until the
        // finished one is added.
        CourseRecordRepository.insert(record(new Date(today + 3600000L), false));
        assertTrue(CourseRecordRepository.hasRecordsYesterday());
        assertTrue(CourseRecordRepository.getRecordsToday().isEmpty());
        CourseRecordRepository.insert(record(new Date(today + 3600000L), true));
        assertEquals(1, CourseRecordRepository.getRecordsToday().size());
    }
}
