/*
 * Mutable holder for one history list entry, with public fields that callers fill directly.
 */
package com.teltario.sixpack.workout.forging.model;

import android.text.TextUtils;

import com.teltario.sixpack.workout.data.model.CourseRecord;

import java.util.Date;

/**
 * One finished course record in the history list, with the totals of its day.
 */
public final class CourseRecordItem
{
    public int dayCalories;

    public long dayDuration;

    public boolean firstOfDay;

    public String name;

    public CourseRecord courseRecord;

    public Date date;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof CourseRecordItem))
        {
            return false;
        }
        CourseRecordItem object = (CourseRecordItem) o;
        // Equality rests on name alone, so two items with the same name, or with both names null,
        // are equal whatever their record, date or totals.
        return TextUtils.equals(object.name, name);
    }
}
