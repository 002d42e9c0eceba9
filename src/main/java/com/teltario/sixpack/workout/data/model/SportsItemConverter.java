/*
 * Converts a course day's action list to JSON text and back with one shared Gson instance, and
 * keeps no other state.
 */
package com.teltario.sixpack.workout.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores SportsCourse.exercise as JSON text in EXERCISE.
 */
public class SportsItemConverter implements PropertyConverter<List<SportsItem>, String> {
    private static final Gson GSON = new Gson();

    @Override
    public List<SportsItem> convertToEntityProperty(String databaseValue) {
        // The TypeToken carries the element type, so Gson builds SportsItem objects and not
        // generic maps.
        return GSON.fromJson(databaseValue, new TypeToken<List<SportsItem>>() { }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SportsItem> entityProperty) {
        return GSON.toJson(entityProperty);
    }
}
