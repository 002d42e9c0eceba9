package com.teltario.sixpack.workout.util;

import android.util.Log;

/**
 * Static wrappers over android.util.Log. Tags and messages given as objects are logged with
 * String.valueOf, so null prints as "null".
 */
public final class Logger {

    private static final String TAG = "Coach";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(Object tag, Object msg) {
        // Logged at debug level with the caller's tag.
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException(Throwable e) {
        // String.valueOf(e) gives the class name and message. The stack trace is logged through
        // the third argument.
        Log.e(TAG, String.valueOf(e), e);
    }
}
