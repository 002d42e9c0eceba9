/*
 * Finds the week plan stored for a device id through the fitness session's DAO, returning null
 * when none exists; greenDAO's unique throws if several rows have that device id.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.local.gen.WeekPlanDao;
import com.teltario.sixpack.workout.data.model.WeekPlan;

public final class WeekPlanRepository {

    public static WeekPlanDao getDao() {
        return CoachApplication.getInstance().getFitnessSession().getWeekPlanDao();
    }

    public static WeekPlan findByDeviceId(String deviceId) {
        return getDao().queryBuilder().where(WeekPlanDao.Properties.DeviceId.eq(deviceId))
                .build().unique();
    }
}
