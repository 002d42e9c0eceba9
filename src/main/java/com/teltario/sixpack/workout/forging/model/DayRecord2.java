package com.teltario.sixpack.workout.forging.model;

import android.text.TextUtils;

import com.teltario.sixpack.workout.data.model.CourseRecord;

import java.util.Date;

/**
 * Record for one calendar day of training.
 */
public final class DayRecord2
{
    public int count;

    public long duration;

    public boolean finished;

    public String name;

    public CourseRecord courseRecord;

    public Date date;

    /**
     * Two records are equal only when their names match, and all other fields are ignored. There
     * is no matching hashCode, so hash-based collections will not treat equal records as the same
     * key.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof DayRecord2))
        {
            return false;
        }
        DayRecord2 object = (DayRecord2) o;
        return TextUtils.equals(object.name, name);
    }
}
