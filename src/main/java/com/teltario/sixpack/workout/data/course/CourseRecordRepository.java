/*
 * Reads and writes course records through the DAO that getDao fetches from the application's
 * fitness session on each call, so the class holds no state of its own. Finished records can be
 * listed oldest first, or filtered to today's or yesterday's date range. A record is saved as an
 * update or an insert depending on whether its id already has a row. The date ranges come from
 * DateUtils and greenDAO's between, which includes both ends.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.data.local.gen.CourseRecordDao;
import com.teltario.sixpack.workout.data.model.CourseRecord;

import java.util.Date;
import java.util.List;

public final class CourseRecordRepository {

    public static CourseRecordDao getDao() {
        return CoachApplication.getInstance().getFitnessSession()
                .getCourseRecordDao();
    }

    public static void insert(CourseRecord record) {
        getDao().insert(record);
    }

    /**
     * Only rows flagged finished are returned, ordered by date with the oldest first.
     */
    public static List<CourseRecord> getFinishedRecords() {
        return getDao().queryBuilder()
                .where(CourseRecordDao.Properties.IsFinish.eq(true))
                .orderAsc(CourseRecordDao.Properties.Date)
                .build()
                .list();
    }

    /**
     * Works as an upsert by primary key: a lookup by id decides between update and insert, so a
     * record whose id has no row is inserted rather than passed to update.
     */
    public static void saveRecord(CourseRecord record) {
        long id = record.getId();
        CourseRecord existing = getDao().queryBuilder()
                .where(CourseRecordDao.Properties.Id.eq(id))
                .build()
                .unique();
        if (existing != null) {
            getDao().update(record);
        } else {
            insert(record);
        }
    }

    /**
     * 86400000 ms is 24 hours, so both ends of today's range move back one day. Only finished
     * records count.
     */
    public static boolean hasRecordsYesterday() {
        // Same range as the current one, shifted back by one day
        List<CourseRecord> records = getDao().queryBuilder()
                .where(CourseRecordDao.Properties.Date.between(
                        new Date(DateUtils.getTodayStart().getTime() - 86400000L),
                        new Date(DateUtils.getTodayEnd().getTime() - 86400000L)),
                        CourseRecordDao.Properties.IsFinish.eq(true))
                .build()
                .list();
        return !ObjectUtils.isEmptyCollection(records);
    }

    /**
     * Finished records dated today.
     */
    public static List<CourseRecord> getRecordsToday() {
        // Both ends of the range are inclusive, so a finished record dated exactly at the end
        // value still counts.
        return getDao().queryBuilder()
                .where(CourseRecordDao.Properties.Date.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()),
                        CourseRecordDao.Properties.IsFinish.eq(true))
                .build()
                .list();
    }
}
