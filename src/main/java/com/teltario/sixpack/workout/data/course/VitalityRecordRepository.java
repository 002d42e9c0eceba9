/*
 * Inserts a vitality record through the fitness session's DAO, with no lookup or update path.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.model.VitalityRecord;

public final class VitalityRecordRepository {

    public static void insert(VitalityRecord record) {
        CoachApplication.getInstance().getFitnessSession()
                .getVitalityRecordDao().insert(record);
    }
}
