/*
 * Process-wide singleton over one private SharedPreferences file, opened lazily on first use
 * through the application instance. Every accessor is synchronized and calls ensureInitialized
 * first, so the lazy setup and the single shared editor are never used by two threads at once.
 * Each put commits synchronously before returning.
 */
package com.teltario.sixpack.workout.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltario.sixpack.workout.CoachApplication;

public final class PrefsManager
{
    
    private static final PrefsManager instance = new PrefsManager();
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    
    public static PrefsManager getInstance()
    {
        return instance;
    }
    
    /**
     * Needs CoachApplication's instance to exist. Checking prefs alone is enough because prefs and
     * editor are always assigned together.
     */
    private void ensureInitialized()
    {
        if (prefs == null)
        {
            prefs = CoachApplication.getInstance().getSharedPreferences("com.teltario.sixpack.workout.SharedPreferences", Context.MODE_PRIVATE);
            // One editor is kept and reused for every write. Each put commits right away, so no
            // staged change waits for a later commit.
            editor = prefs.edit();
        }
    }
    
    public synchronized int getInt(final String key, final int defaultValue)
    {
        ensureInitialized();
        return prefs.getInt(key, defaultValue);
    }
    
    public synchronized long getLong(final String key, final long defaultValue)
    {
        ensureInitialized();
        return prefs.getLong(key, defaultValue);
    }
    
    public synchronized String getString(final String key, final String defaultValue)
    {
        ensureInitialized();
        return prefs.getString(key, defaultValue);
    }
    
    public synchronized boolean getBoolean(final String key, final boolean defaultValue)
    {
        ensureInitialized();
        return prefs.getBoolean(key, defaultValue);
    }
    
    public synchronized void putInt(final String key, final int value)
    {
        ensureInitialized();
        editor.putInt(key, value);
        // commit() writes to disk on the calling thread and blocks until it finishes, and its
        // success result is ignored.
        editor.commit();
    }
    
    public synchronized void putLong(final String key, final long value)
    {
        ensureInitialized();
        editor.putLong(key, value);
        editor.commit();
    }
    
    public synchronized void putString(final String key, final String value)
    {
        ensureInitialized();
        editor.putString(key, value);
        editor.commit();
    }
    
    public synchronized void putBoolean(final String key, final boolean value)
    {
        ensureInitialized();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
}
