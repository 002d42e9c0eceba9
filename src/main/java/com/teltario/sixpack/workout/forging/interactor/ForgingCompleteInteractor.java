/*
 * Records a finished workout and turns it into streak, summary and exp data. saveCompletedWorkout
 * stores the finished course record and folds its time and calories into today's day record.
 * prepareSummary may then update the current and best streaks in preferences, and it builds the
 * week summary. calculateExp inserts vitality records and returns the total exp. The methods share
 * the ForgingState singleton and the summary field; calculateExp reads that field in its weekly
 * bonus branch, so prepareSummary must run before it, and prepareSummary's first-of-day test
 * counts the new workout only once saveCompletedWorkout has saved it.
 */
package com.teltario.sixpack.workout.forging.interactor;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.DayRecordRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.course.VitalityRecordRepository;
import com.teltario.sixpack.workout.data.course.WeekPlanRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.DayRecord;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.data.model.VitalityRecord;
import com.teltario.sixpack.workout.data.model.WeekPlan;
import com.teltario.sixpack.workout.data.model.WorkoutTime;
import com.teltario.sixpack.workout.forging.contract.TrainingContract;
import com.teltario.sixpack.workout.forging.model.TrainingSummary;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.session.WeekSummaryBuilder;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ForgingCompleteInteractor extends BaseForgingInteractor implements TrainingContract.TrainingModel {
    /**
     * Set by each prepareSummary call; calculateExp takes the week's day timestamps from it when
     * the weekly target bonus applies.
     */
    private TrainingSummary summary = null;

    @Override
    public final void start() {
        super.start();
    }

    @Override
    public final TrainingSummary prepareSummary() {
        // A completion counts as the first of the day only when today holds exactly one course
        // record, the one just saved.
        boolean isTodayFirst = false;
        int currentContinueDay, maxContinueDay;
        // Both stored streaks read as 1 when never written, while the history interactor reads
        // them with a default of 0.
        currentContinueDay = PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 1);
        maxContinueDay = PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 1);

        List<CourseRecord> todayRecords = CourseRecordRepository.getRecordsToday();
        // A null list, or two or more records today, leaves isTodayFirst false, so a repeat
        // workout on the same day leaves the streaks untouched.
        if (todayRecords != null && todayRecords.size() == 1) {
            isTodayFirst = true;
        }

        // Stays 0 unless this is the day's first workout, so a repeat workout builds the summary
        // with a current streak of 0.
        int currentDay = 0;
        if (isTodayFirst) {
            // With records yesterday the streak grows by one and may raise the best streak; without
            // them it restarts at 1.
            if (CourseRecordRepository.hasRecordsYesterday()) {
                // Example: a stored streak of 3 and a best of 3, with a workout yesterday, give a
                // current streak of 4 and raise the best to 4.
                currentDay = currentContinueDay + 1;
                if (maxContinueDay < currentDay) {
                    maxContinueDay = currentDay;
                }
            } else {
                currentDay = 1;
            }
            // Both values are written only on the first workout of the day, so later workouts that
            // day cannot count the same day twice.
            PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", currentDay);
            PrefsManager.getInstance().putInt("MAX_CONTINUE_DAY", maxContinueDay);
        }

        summary = WeekSummaryBuilder.buildWeekSummary(currentDay, maxContinueDay);
        summary.isTodayFirst = isTodayFirst;
        return summary;
    }

    @Override
    public final int calculateExp() {
        // One timestamp is shared by every vitality record this call writes, so they all carry the
        // same date and time.
        long time = System.currentTimeMillis();
        int totalExp = 0;

        /* Sports time in minutes, 10 exp per minute */
        int targetIndex = ForgingState.getInstance().workoutSeconds / 60;
        // Integer division drops spare seconds: 150 seconds is 2 minutes and 20 exp, while
        // anything under 60 seconds gives 0.
        int sportTimeExp = targetIndex * 10;
        String sportTimeTitle = ResourceHelper.getFormattedString(R.string.exp_type_sport_time, targetIndex);
        totalExp += sportTimeExp;

        // A zero-minute workout adds no record, though its title still goes into the log below.
        if (targetIndex != 0) {
            VitalityRecord sportTime = new VitalityRecord();
            sportTime.setDate(new Date(time));
            sportTime.setTime(time);
            sportTime.setTitle(sportTimeTitle);
            sportTime.setGrowth(sportTimeExp);
            VitalityRecordRepository.insert(sportTime);
        }

        /* Complete a training = 5 exp */
        int exp = 5;
        String completeWorkoutTitle = CoachApplication.getInstance().getString(R.string.exp_type_complete_workout);
        totalExp += exp;
        VitalityRecord completeWorkout = new VitalityRecord();
        completeWorkout.setDate(new Date(time));
        completeWorkout.setTime(time);
        completeWorkout.setTitle(completeWorkoutTitle);
        completeWorkout.setGrowth(exp);
        // Unlike the other parts, the completion record is inserted on every call.
        VitalityRecordRepository.insert(completeWorkout);

        targetIndex = ForgingState.getInstance().continuousDays;
        // Each kept day is worth 10 exp, so a continuousDays of 3 adds 30.
        int keepDayExp = targetIndex * 10;
        String keepDayTitle = ResourceHelper.getFormattedString(R.string.exp_type_keep_day, targetIndex);
        totalExp += keepDayExp;
        if (targetIndex != 0) {
            VitalityRecord keepDay = new VitalityRecord();
            keepDay.setDate(new Date(time));
            keepDay.setTime(time);
            keepDay.setTitle(keepDayTitle);
            keepDay.setGrowth(keepDayExp);
            VitalityRecordRepository.insert(keepDay);
        }

        /* Update Vitality record */
        int count = 0;
        String vitalityEarnTitle = "";
        WeekPlan weekPlan = WeekPlanRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance()));
        // The weekly bonus is granted once: after this block the plan is flagged vitality, so
        // later completions skip it. Without a stored plan there is no bonus.
        if (ForgingState.getInstance().weekTargetReached && weekPlan != null
                && !weekPlan.getIsVitality()) {
            // The first and last entries of the summary's week timestamps bound the day records
            // that are checked.
            List<Long> summaryDates = summary.weekDaysTime;
            List<DayRecord> dayRecords = DayRecordRepository.getRecordsBetween(
                    new Date(summaryDates.get(0)),
                    new Date(summaryDates.get(summaryDates.size() == 0 ? 0 : summaryDates.size() - 1)));

            int days = 0;
            for (int i = 0; i < dayRecords.size(); i++) {
                DayRecord dayRecord = dayRecords.get(i);
                // Counting comes before flagging, so days flagged in this same loop are not
                // subtracted from the bonus; every day record is written back, changed or not.
                if (dayRecord.isVitality()) {
                    days++;
                }
                if (dayRecord.isFinish()) {
                    dayRecord.setVitality(true);
                }
                DayRecordRepository.getDao().update(dayRecord);
            }

            Logger.debug(ForgingCompleteInteractor.class.getSimpleName(), "=====dayRecords========>>>:" + dayRecords);

            // targetIndex now holds the plan's days per week; the switch maps 1 to 7 days onto a
            // base bonus of 5 to 80, and any other value onto 5.
            targetIndex = weekPlan.getDays();
            switch (targetIndex) {
                case 1:
                    count = 5;
                    break;
                case 2:
                    count = 10;
                    break;
                case 3:
                    count = 15;
                    break;
                case 4:
                    count = 25;
                    break;
                case 5:
                    count = 40;
                    break;
                case 6:
                    count = 60;
                    break;
                case 7:
                    count = 80;
                    break;
                default:
                    count = 5;
                    break;
            }

            if (days != 0) {
                // Scales the bonus by the share of planned days not yet flagged, rounding up: a
                // 5-day plan gives 40, and with 2 days already flagged ceil(40 * 3 / 5) = 24; with
                // all 5 flagged it drops to 0.
                count = (int) Math.ceil(count * ((double) (targetIndex - days)) / targetIndex);
            }

            // A zero bonus writes no record and leaves finishTimes as it is.
            if (count > 0) {
                vitalityEarnTitle = CoachApplication.getInstance().getString(R.string.exp_type_complete_week_target);

                VitalityRecord vitalityEarn = new VitalityRecord();
                vitalityEarn.setDate(new Date(time));
                vitalityEarn.setTime(time);
                vitalityEarn.setTitle(vitalityEarnTitle);
                vitalityEarn.setGrowth(count);
                VitalityRecordRepository.insert(vitalityEarn);

                weekPlan.setFinishTimes(weekPlan.getFinishTimes() + 1);
            }
            // Set even when the bonus came to 0, so the same week cannot pay out again.
            weekPlan.setIsVitality(true);
        }
        totalExp += count;

        Logger.debug(ForgingCompleteInteractor.class.getSimpleName(), "=====updateWeekPlan========>>>:" + weekPlan);
        // A found plan is saved whether or not the bonus branch ran.
        if (weekPlan != null) {
            WeekPlanRepository.getDao().update(weekPlan);
        }

        /* Total EXP */
        Logger.info("WorkoutComplete Title == ", sportTimeTitle + "\n\n" + completeWorkoutTitle + "\n\n" + keepDayTitle + "\n\n" + vitalityEarnTitle);
        Logger.info("WorkoutComplete Exp == ", sportTimeExp + " 5 " + keepDayExp + " " + count + " " + totalExp);
        // Total is minutes x 10 + 5 + kept days x 10 + bonus: 300 seconds, 3 kept days and no
        // bonus give 50 + 5 + 30 = 85.
        return totalExp;
    }

    @Override
    public final void saveCompletedWorkout() {
        SportsCourse course = ForgingState.getInstance().course;
        // Stored progress for the course type only ever rises to courseId + 1: with courseId 4 and
        // a stored 3 it becomes 5, while a stored 6 stays.
        if (SportsCourseRepository.getContinuousDays(course.getCourseType()) < course.getCourseId() + 1) {
            SportsCourseRepository.setContinuousDays(course.getCourseType(), course.getCourseId() + 1);
        }

        CourseRecord courseRecord = ForgingState.getInstance().courseRecord;
        // Seconds become milliseconds, so 300 seconds are stored as 300000.
        courseRecord.setTime(ForgingState.getInstance().workoutSeconds * 1000L);
        double courseCalories = ForgingState.getInstance().calories;
        // Example: calories 120, courseTime 4, workoutSeconds 300 gives 9000. A courseTime of 0 yields
        // NaN or infinity and falls back to the course's calories.
        double caloriesDouble = courseCalories / ForgingState.getInstance().courseTime * ForgingState.getInstance().workoutSeconds;
        Logger.info("WorkoutComplete -- calculateCalories", "Calories == " + caloriesDouble);
        int calories;
        if (!Double.isNaN(caloriesDouble) && !Double.isInfinite(caloriesDouble)) {
            // burnedCalories carries the rounded calories onward.
            ForgingState.getInstance().burnedCalories = (int) Math.ceil(caloriesDouble);
            calories = (int) Math.ceil(caloriesDouble);
        } else {
            ForgingState.getInstance().burnedCalories = (int) Math.ceil(courseCalories);
            calories = (int) Math.ceil(courseCalories);
        }
        courseRecord.setCalories(calories);
        courseRecord.setCourseType(courseRecord.getCourseType());
        courseRecord.setFinish(true);
        ForgingState.getInstance().courseRecord = courseRecord;
        // Saving here is what lets prepareSummary's count of today's records include this workout.
        CourseRecordRepository.saveRecord(courseRecord);

        Calendar calendar = Calendar.getInstance();
        // The hour of day, 0 to 23, is appended to today's hour list below.
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        WorkoutTime workoutTime = new WorkoutTime();
        workoutTime.setHour(h);

        // Today's DayRecord, dated at 00:00, adds up the day's workouts and their hours.
        Date today = DateUtils.getToday();
        List<DayRecord> todayRecords = DayRecordRepository.getRecordsBetween(today, today);
        // Without a record for today a new one dated today is built with a null id, so
        // insertOrReplace inserts it; otherwise the first match is updated in place and replaced.
        DayRecord dayRecord = todayRecords.isEmpty()
                ? new DayRecord(null, today, new ArrayList<WorkoutTime>(), false, false, 0, 0, 0L)
                : todayRecords.get(0);
        dayRecord.getHourList().add(workoutTime);
        dayRecord.setFinish(true);
        dayRecord.setFinishTimes(dayRecord.getFinishTimes() + 1);
        dayRecord.setCalories(dayRecord.getCalories() + calories);
        // Day time accumulates the course record's milliseconds, and calories accumulate the
        // rounded value computed above.
        dayRecord.setTime(dayRecord.getTime() + courseRecord.getTime());
        DayRecordRepository.getDao().insertOrReplace(dayRecord);
    }
}
