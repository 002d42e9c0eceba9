/*
 * Queries reminder details by weekday, by owning reminder id, or all at once, and inserts new
 * ones, all through the fitness session's DAO.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.local.gen.ReminderDetailDao;
import com.teltario.sixpack.workout.data.model.ReminderDetail;

import java.util.List;

public final class ReminderDetailRepository {

    public static ReminderDetailDao getDao() {
        return CoachApplication.getInstance().getFitnessSession()
                .getReminderDetailDao();
    }

    /**
     * The stored weekday is one less than the argument: passing 1 matches rows stored with weekday
     * 0, which is the first value ReminderMigration seeds.
     */
    public static List<ReminderDetail> getByWeekday(int weekday) {
        return getDao().queryBuilder()
                .where(ReminderDetailDao.Properties.Weekday.eq(weekday - 1))
                .build()
                .list();
    }

    /**
     * Returns every detail linked to that reminder id, possibly none.
     */
    public static List<ReminderDetail> getByRemindId(long remindId) {
        return getDao().queryBuilder()
                .where(ReminderDetailDao.Properties.RemindId.eq(remindId))
                .build()
                .list();
    }

    public static void insert(ReminderDetail detail) {
        getDao().insert(detail);
    }

    public static List<ReminderDetail> getAll() {
        return getDao().queryBuilder()
                .build()
                .list();
    }
}
