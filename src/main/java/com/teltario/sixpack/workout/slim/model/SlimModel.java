/*
 * Reads and writes the user's body data. saveWeight stores the user, then writes the same weight
 * into today's day-weight row, updating that row if one exists and inserting it otherwise. It then
 * posts "UPDATE_WEIGHT_DIALOG" so listeners reload.
 */
package com.teltario.sixpack.workout.slim.model;

import android.content.Context;
import android.text.TextUtils;

import com.teltario.sixpack.workout.data.course.DayWeightRepository;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.slim.contract.SlimContract;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;

import java.util.Date;
import java.util.List;

/**
 * Synchronous model for the body-data screen; loadUser and saveWeight run on the caller's thread.
 */
public final class SlimModel implements SlimContract.SlimModelContract {
    @Override
    public final FitnessUser loadUser(Context context) {
        return FitnessUserRepository.findByDeviceId(DeviceUtils.getDeviceId(context));
    }

    @Override
    public final void start() {

    }

    @Override
    public final void stop() {

    }

    @Override
    public final void saveWeight(FitnessUser user) {
        FitnessUserRepository.saveFitnessUser(user);
        String today = DateUtils.formatDate(new Date());
        // Rows are matched by formatted date string rather than by stored millis, so a row at any
        // time of today's date matches; the first match is updated and the method returns.
        List<DayWeight> weights = DayWeightRepository.getAll();
        for (int i = 0; i < weights.size(); i++) {
            DayWeight mark = weights.get(i);
            if (TextUtils.equals(DateUtils.formatDate(mark.getDate()), today)) {
                // user.getWeight() is parsed as it is, with no unit conversion; a null or
                // non-numeric string throws here, after the user has already been saved.
                mark.setWeight(Float.parseFloat(user.getWeight()));
                DayWeightRepository.saveWeight(mark);
                EventBusHelper.post("UPDATE_WEIGHT_DIALOG");
                return;
            }
        }
        // Round-tripping today through DateUtils builds the same DateTime key that AddWeightDialog
        // queries for a picked day.
        long millis = DateUtils.parseToMillis(today);
        Date date = new Date(millis);
        DayWeight dayWeight = new DayWeight();
        dayWeight.setWeight(Float.parseFloat(user.getWeight()));
        dayWeight.setDate(date);
        dayWeight.setDateTime(date.getTime());
        DayWeightRepository.insert(dayWeight);
        EventBusHelper.post("UPDATE_WEIGHT_DIALOG");
    }
}
