/*
 * Converts a list of WorkoutTime hours to JSON text and back with one shared Gson instance; for
 * example, hours 7 and 19 become [{"hour":7},{"hour":19}].
 */
package com.teltario.sixpack.workout.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores DayRecord.hourList as JSON text in HOUR_LIST.
 */
public class WorkoutTimeConverter implements PropertyConverter<List<WorkoutTime>, String> {
    private static final Gson GSON = new Gson();

    @Override
    public List<WorkoutTime> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type, so each entry comes back as a WorkoutTime.
        return GSON.fromJson(databaseValue, new TypeToken<List<WorkoutTime>>() { }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<WorkoutTime> entityProperty) {
        return GSON.toJson(entityProperty);
    }
}
