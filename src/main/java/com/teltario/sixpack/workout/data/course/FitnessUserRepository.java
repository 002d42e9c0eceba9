/*
 * Keeps fitness users keyed on device id: lookups and saves match on the device id rather than the
 * primary key. Each save logs whether a matching row was found before it updates or inserts.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.data.local.gen.FitnessUserDao;
import com.teltario.sixpack.workout.data.model.FitnessUser;

public final class FitnessUserRepository {

    private static FitnessUserDao getDao() {
        return CoachApplication.getInstance().getFitnessSession()
                .getFitnessUserDao();
    }

    /**
     * Returns null when no row matches; greenDAO's unique throws if more than one row has this
     * device id.
     */
    public static FitnessUser findByDeviceId(String deviceId) {
        return getDao()
                .queryBuilder()
                .where(FitnessUserDao.Properties.DeviceId.eq(deviceId))
                .build()
                .unique();
    }

    public static void insert(FitnessUser item) {
        getDao().insert(item);
    }

    public static void saveFitnessUser(FitnessUser user) {
        FitnessUser existing = FitnessUserRepository.findByDeviceId(user.getDeviceId());
        if (existing != null) {
            Logger.info("fitlog", "updateFitnessUser:用户存在");
            getDao().update(user);
        } else {
            Logger.info("fitlog", "updateFitnessUser:用户不存在");
            insert(user);
        }
    }
}
