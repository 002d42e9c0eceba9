/*
 * Resource lookups through the application instance, with the display density read once and cached
 * in a static field.
 */
package com.teltario.sixpack.workout.util;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.teltario.sixpack.workout.CoachApplication;

public final class ResourceHelper
{
    
    public static int screenWidth = 0;
    private static float density = 0;
    
    public static float getDensity()
    {
        // A density of 0 means it has not been read yet. Every later call returns the cached
        // value.
        if (density <= 0.0F)
        {
            density = CoachApplication.getInstance().getResources().getDisplayMetrics().density;
        }
        return density;
    }
    
    public static int dpToPx(float dpValue)
    {
        // Rounds to the nearest pixel. With density 1.5, 3dp gives 4.5, which rounds to 5. With
        // density 2.0, 1.5dp gives exactly 3.
        return Math.round(dpValue * getDensity());
    }
    
    @SuppressWarnings("deprecation")
    public static int getColorRes(@ColorRes final int id)
    {
        return CoachApplication.getInstance().getResources().getColor(id);
    }
    
    public static String getFormattedString(@StringRes final int id, Object... formatArgs)
    {
        return CoachApplication.getInstance().getResources().getString(id, formatArgs);
    }
    
}
