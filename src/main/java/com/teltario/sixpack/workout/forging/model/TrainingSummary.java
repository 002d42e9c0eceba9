/*
 * Mutable holder handed to the views' showSummary. It carries display-ready text for totals,
 * today's figures and streaks, plus the raw course records and per-day times; the two streak
 * fields start as "0".
 */
package com.teltario.sixpack.workout.forging.model;

import com.teltario.sixpack.workout.data.model.CourseRecord;

import java.util.List;

public final class TrainingSummary
{
    /*是否第一天开始*/
    public boolean isTodayFirst;

    /*总共锻造天数*/
    public String totalDays;

    /*当天锻造时间*/
    public String currentDayTime;

    /*当天消耗卡路里*/
    public String currentDayKca;

    /*连续锻造天数*/
    public String continuousDays = "0";

    /*最大连续锻造天数*/
    public String continuousMaxDays = "0";

    /*锻造起始日期*/
    public int startDay;

    /*锻造课程周期天数*/
    public int weekDays;

    /**
     * The records behind the summary; null until a caller assigns a list.
     */
    public List<CourseRecord> courseRecords;

    /**
     * One Long per day of the course week; null until assigned.
     */
    public List<Long> weekDaysTime;

    /**
     * Lists every field, with the two lists rendered by their own toString and unset references
     * printed as null.
     */
    @Override
    public final String toString() { return "TrainingSummary{" + "isTodayFirst=" + isTodayFirst + ", totalDays='" + totalDays + '\'' + ", currentDayTime='" + currentDayTime
            + '\'' + ", currentDayKca='" + currentDayKca + '\'' + ", continuousDays='" + continuousDays + '\'' + ", continuousMaxDays='" + continuousMaxDays + '\''
            + ", startDay=" + startDay + ", weekDays=" + weekDays + ", courseRecords=" + courseRecords + ", weekDaysTime=" + weekDaysTime + '}'; }
}
