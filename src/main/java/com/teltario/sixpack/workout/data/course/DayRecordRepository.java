/*
 * Fetches day records whose date falls between two given dates, both ends included, through the
 * fitness session's DAO, which is looked up on each call.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.local.gen.DayRecordDao;
import com.teltario.sixpack.workout.data.model.DayRecord;

import java.util.Date;
import java.util.List;

public final class DayRecordRepository {

    public static DayRecordDao getDao() {
        return CoachApplication.getInstance().getFitnessSession().getDayRecordDao();
    }

    /**
     * Passing the same Date twice matches only records dated at exactly that instant.
     */
    public static List<DayRecord> getRecordsBetween(Date startTime, Date endTime) {
        return getDao().queryBuilder()
                .where(DayRecordDao.Properties.Date.between(startTime, endTime))
                .build()
                .list();
    }
}
