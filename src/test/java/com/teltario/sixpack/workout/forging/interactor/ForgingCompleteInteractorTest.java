/*
 * Checks the rules behind the workout-complete page on the shared ForgingState singleton and the
 * ForgingCompleteInteractor. These are calories scaled from the course rate, level progress that
 * only moves forward, and per-day totals in DayRecord. They also cover the once-a-day streak kept
 * in prefs, the week summary laid on the device's WeekPlan, and points with a weekly bonus granted
 * once. Each scenario fills the state as the workout flow would, and then calls
 * saveCompletedWorkout, prepareSummary, buildWeekSummary or calculateExp.
 */
package com.teltario.sixpack.workout.forging.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.DayRecordRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.course.WeekPlanRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.DayRecord;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.data.model.WeekPlan;
import com.teltario.sixpack.workout.forging.model.TrainingSummary;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.session.WeekSummaryBuilder;
import com.teltario.sixpack.workout.main.MainModel;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

/** The rules behind the complete page: calories, course progress, streak, week summary, points. */
@RunWith(RobolectricTestRunner.class)
public class ForgingCompleteInteractorTest {
    /**
     * Milliseconds in a day, used to place records relative to the start of today.
     */
    private static final long DAY = 86400000L;
    /**
     * The same singleton the interactor reads, so the fields set here are its inputs.
     */
    private final ForgingState state = ForgingState.getInstance();
    private final ForgingCompleteInteractor model = new ForgingCompleteInteractor();

    /** A finished workout of level 0's day with this workout clock, recorded as Go records it. */
    private void finish(int day, int seconds) {
        // The state is reset first, so that recordCourse and the fields set after it start from an
        // empty state.
        state.reset();
        SportsCourse course = SportsCourseRepository.getByType(0).get(day);
        // Stores the workout's starting record the way the Go button does.
        new MainModel().recordCourse(course);
        state.course = course;
        state.calories = course.getCalories();
        state.courseTime = (int) course.getCourseTime();
        state.workoutSeconds = seconds;
        // Saves using the course, calories, course time and workout seconds that were just placed
        // in the state.
        model.saveCompletedWorkout();
    }

    private static void record(long date, long millis, int kcal) {
        // Inserts a finished record directly with the given start, duration in ms and kcal. The
        // other fields are zero or empty.
        CourseRecordRepository.insert(new CourseRecord(null, new Date(date), date, 0, 0, "", millis, kcal, true));
    }

    private static WeekPlan plan(int startDay, int days) {
        // The plan row is looked up by this device's id, so it must already exist. Only its start
        // weekday and day target are changed.
        WeekPlan plan = WeekPlanRepository.findByDeviceId(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        plan.setStartDay(startDay);
        plan.setDays(days);
        WeekPlanRepository.getDao().update(plan);
        return plan;
    }

    @Test
    public void caloriesFollowTheCourseRateAndCourseProgressOnlyMovesForward() {
        // Level 0's progress starts at 0, so finishing index 2, which is day 3, should raise it to
        // 3.
        SportsCourseRepository.setContinuousDays(0, 0);
        finish(2, 330);
        CourseRecord saved = CourseRecordRepository.getDao().load(state.courseRecord.getId());
        assertTrue(saved.getIsFinish());
        // The 330 s workout is stored in milliseconds.
        assertEquals(330000L, saved.getTime());
        // day 3 burns 20 kcal in 160 s
        assertEquals(42, saved.getCalories());
        assertEquals(3, SportsCourseRepository.getContinuousDays(0));

        // Replaying day 1 leaves the progress; a course without a time counts its own calories.
        SportsCourse day1 = SportsCourseRepository.getByType(0).get(0);
        // Index 0 is below the progress of 3, so finishing it must not lower the progress.
        finish(0, 100);
        assertEquals(3, SportsCourseRepository.getContinuousDays(0));
        DayRecord today = DayRecordRepository.getRecordsBetween(DateUtils.getToday(), DateUtils.getToday()).get(0);
        // Today's DayRecord adds up both workouts: two finishes, 42 + 13 kcal, and 330 s + 100 s =
        // 430000 ms.
        assertEquals(2, today.getFinishTimes());
        assertEquals(42 + 13, today.getCalories());
        assertEquals(430000L, today.getTime());
        // With no course time the saved record must take the course's own calorie figure.
        state.courseTime = 0;
        model.saveCompletedWorkout();
        assertEquals(day1.getCalories(), state.courseRecord.getCalories());
    }

    @Test
    public void streakGrowsOnTheDayAfterAWorkoutAndOnlyOnceADay() {
        // Sets the streak and the best streak to 4. The record half a day before today's start
        // lies yesterday, so today's first workout continues the streak.
        PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", 4);
        PrefsManager.getInstance().putInt("MAX_CONTINUE_DAY", 4);
        record(DateUtils.getToday().getTime() - DAY / 2, 60000L, 10);
        finish(0, 200);
        TrainingSummary first = model.prepareSummary();
        // The first workout of the day raises both counts from 4 to 5.
        assertTrue(first.isTodayFirst);
        assertEquals("5", first.continuousDays);
        assertEquals("5", first.continuousMaxDays);

        // A second workout on the same day is not first. Its summary shows "0" and the stored
        // streak stays at 5.
        finish(1, 200);
        TrainingSummary second = model.prepareSummary();
        assertFalse(second.isTodayFirst);
        assertEquals("0", second.continuousDays);
        assertEquals(5, PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0));
    }

    @Test
    public void weekSummaryLaysTheRecordsOnThePlanWeek() {
        // Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives 0 to 6 with Sunday as 0.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        long today = DateUtils.getToday().getTime();
        // One record at midday today worth 2 min and 30 kcal, and one eight days back worth 1 min
        // and 10 kcal, which lies outside any seven-day week that holds today.
        record(today + DAY / 2, 120000L, 30);
        record(today - 8 * DAY, 60000L, 10);
        plan(weekday, 4);
        // The arguments 2 and 5 return as the streak strings checked below.
        TrainingSummary summary = WeekSummaryBuilder.buildWeekSummary(2, 5);
        assertEquals("2", summary.totalDays);
        // Both records count in these totals, 30 + 10 kcal and 2 + 1 minutes, though only one of
        // them falls in the plan week.
        assertEquals("40", summary.currentDayKca);
        assertEquals("3", summary.currentDayTime);
        assertEquals(4, summary.weekDays);
        // A plan week that starts on today's weekday puts today at index 0, so slot 6 is empty.
        assertEquals(today, (long) summary.weekDaysTime.get(0));
        assertEquals(30, summary.courseRecords.get(0).getCalories());
        assertNull(summary.courseRecords.get(6));
        assertEquals("2", summary.continuousDays);
        assertEquals("5", summary.continuousMaxDays);

        // A plan week starting tomorrow began six days ago.
        plan((weekday + 1) % 7, 4);
        summary = WeekSummaryBuilder.buildWeekSummary(2, 5);
        // Today becomes the last of the seven slots.
        assertEquals(today - 6 * DAY, (long) summary.weekDaysTime.get(0));
        assertEquals(30, summary.courseRecords.get(6).getCalories());
    }

    @Test
    public void pointsForTimeWorkoutAndStreakWithTheWeeklyBonusOnce() {
        // A plan starting today with a three-day target.
        plan(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, 3);
        finish(0, 150);
        model.prepareSummary();
        // The streak and the target flag are set after prepareSummary, so they have known values
        // for the points.
        state.continuousDays = 2;
        state.weekTargetReached = true;
        // A day already credited lowers the bonus for a 3-day target from 15 to 10.
        DayRecord today = DayRecordRepository.getRecordsBetween(DateUtils.getToday(), DateUtils.getToday()).get(0);
        today.setIsVitality(true);
        DayRecordRepository.getDao().update(today);
        // The first call includes the weekly bonus of 10. The second returns the same total
        // without it, so the bonus is granted only once.
        assertEquals(2 * 10 + 5 + 2 * 10 + 10, model.calculateExp());
        assertEquals(2 * 10 + 5 + 2 * 10, model.calculateExp());
    }
}
