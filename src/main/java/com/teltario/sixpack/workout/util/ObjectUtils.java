/*
 * Null-tolerant checks for objects, strings and collections, plus a loader that decodes an asset
 * into a Bitmap through the application instance's AssetManager.
 */
package com.teltario.sixpack.workout.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teltario.sixpack.workout.CoachApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class ObjectUtils
{
    
    public static long lastClickTime = 0;
    
    public static boolean isNotNull(final Object object)
    {
        return object != null;
    }
    
    public static boolean isBlank(final String string)
    {
        // Trimming makes strings with only whitespace, such as "   ", count as blank as well as
        // null and "".
        return (string == null) || (string.trim().length() == 0);
    }
    
    public static boolean isEmptyCollection(final Collection<? extends Object> list)
    {
        return (list == null) || (list.size() == 0);
    }
    
    /**
     * With no arguments the loop does not run, so allNotNull() returns true.
     */
    public static boolean allNotNull(final Object... list)
    {
        for (final Object object : list)
        {
            if (object == null)
            {
                return false;
            }
        }
        return true;
    }
    
    public static boolean isNotBlank(final String string)
    {
        return !isBlank(string);
    }
    
    public static boolean isNotEmptyCollection(final Collection<? extends Object> list)
    {
        return !isEmptyCollection(list);
    }
    
    /**
     * Returns null when the asset cannot be opened or decoded. The stream is closed after decoding.
     */
    public static Bitmap loadAssetBitmap(final String fileName)
    {
        Bitmap bmpIcon = null;
        final AssetManager assets = CoachApplication.getInstance().getResources().getAssets();
        InputStream is;
        try
        {
            is = assets.open(fileName);
            bmpIcon = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (final IOException e)
        {
            // The failure is printed, and bmpIcon stays null, which becomes the return value.
            e.printStackTrace();
        }
        return bmpIcon;
    }
    
}
