/*
 * Builds a weekly TrainingSummary from the finished course records and this device's week plan.
 * Finished records are collected per calendar date, while time and calories are summed over the
 * whole fetched list. The seven dates of the plan week are then computed from today and the plan's
 * start day, and each date is paired with that day's record. The streak values come from the
 * caller and are only copied in as strings.
 */
package com.teltario.sixpack.workout.forging.session;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.WeekPlanRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.WeekPlan;
import com.teltario.sixpack.workout.forging.model.TrainingSummary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a TrainingSummary (weekly summary) from course records.
 */
public final class WeekSummaryBuilder {

    public static TrainingSummary buildWeekSummary(int continuousDays, int maxContinuousDays) {
        List<CourseRecord> courseRecordList = CourseRecordRepository.getFinishedRecords();
        WeekPlan myWeekPlan = WeekPlanRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance()));

        long courseTotalTime = 0;
        long courseTotalKcal = 0;
        // A week plan must exist for this device; its day count and start day are also copied into
        // the summary.
        int totalGroup = myWeekPlan.getDays();
        int weekStartDay = myWeekPlan.getStartDay();
        Map<String, CourseRecord> map = new LinkedHashMap<>();

        for (int i = 0; i < courseRecordList.size(); i++) {
            CourseRecord record = courseRecordList.get(i);
            if (record.getIsFinish()) {
                String key = DateUtils.formatDate(record.getDate());
                // Keyed by formatted date, so of several finished records on one day only the last
                // is kept, and totalDays counts distinct days.
                map.put(key, record);
            }
            // These sums include every record in the list, finished or not, unlike the map above.
            courseTotalTime += record.getTime();
            courseTotalKcal += record.getCalories();
        }

        TrainingSummary summary = new TrainingSummary();
        summary.totalDays = String.valueOf(map.size());
        summary.currentDayKca = String.valueOf(courseTotalKcal);
        // getTime() is treated as milliseconds: 5,400,000 / 60 / 1000 = 90 minutes, and integer
        // division drops any partial minute.
        summary.currentDayTime = String.valueOf((int) ((courseTotalTime / 60) / 1000));

        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK is in the range [1-7], SUNDAY being 1.
        int today = (calendar.get(Calendar.DAY_OF_WEEK) - 1);
        // Stepping back today whole days from DateUtils.getToday() reaches the preceding Sunday;
        // on a Wednesday (3) it goes back three days.
        long currentWeekBegin = DateUtils.getToday().getTime() - today * 24 * 3600 * 1000L;
        long realWeekBegin = 0L;
        // weekStartDay uses the same 0-for-Sunday scale because it is added to Sunday in days.
        // With start 1 and today 3, the week begins this Monday. With start 5 and today 3, the
        // next branch picks last week's Friday.
        if (weekStartDay <= today) {//Start day already reached in the current week
            realWeekBegin = currentWeekBegin + weekStartDay * 24L * 3600 * 1000;
        } else {//Start day falls in the previous week
            realWeekBegin = currentWeekBegin + weekStartDay * 24L * 3600 * 1000 - 7 * 24 * 3600 * 1000L;
        }
        List<Long> oneWeekDays = new ArrayList<>();
        List<CourseRecord> oneWeekRecords = new ArrayList<>();
        // Always seven entries; days with no finished record hold null in courseRecords.
        for (int j = 0; j < 7; j++) {
            // j * 24 * 3600 stays within int for j up to 6, and the final 1000L multiplication is
            // done in long.
            long moment = realWeekBegin + j * 24 * 3600 * 1000L;
            oneWeekRecords.add(map.get(DateUtils.formatDate(new Date(moment))));
            oneWeekDays.add(moment);
        }

        summary.startDay = weekStartDay;
        summary.weekDays = totalGroup;
        summary.courseRecords = oneWeekRecords;
        summary.weekDaysTime = oneWeekDays;
        summary.continuousDays = String.valueOf(continuousDays);
        summary.continuousMaxDays = String.valueOf(maxContinuousDays);
        Logger.log(summary);
        return summary;
    }
}
