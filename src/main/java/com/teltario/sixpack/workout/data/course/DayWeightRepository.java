/*
 * Stores day weight entries through the fitness session's DAO and lists them all in ascending date
 * order. A weight is saved by checking whether its id is already present, updating the row if so
 * and inserting it otherwise.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.local.gen.DayWeightDao;
import com.teltario.sixpack.workout.data.model.DayWeight;

import java.util.List;

public final class DayWeightRepository {

    public static DayWeightDao getDao() {
        return CoachApplication.getInstance().getFitnessSession().getDayWeightDao();
    }

    public static void insert(DayWeight weight) {
        getDao().insert(weight);
    }

    public static List<DayWeight> getAll() {
        return getDao().queryBuilder()
                .orderAsc(DayWeightDao.Properties.Date)
                .build()
                .list();
    }

    /**
     * Each save runs two steps: a unique lookup on the id, then an update or an insert. An id with
     * no row is inserted.
     */
    public static void saveWeight(DayWeight weight) {
        long id = weight.getId();
        DayWeight existing = getDao().queryBuilder()
                .where(DayWeightDao.Properties.Id.eq(id))
                .build()
                .unique();
        if (existing != null) {
            getDao().update(weight);
        } else {
            insert(weight);
        }
    }
}
