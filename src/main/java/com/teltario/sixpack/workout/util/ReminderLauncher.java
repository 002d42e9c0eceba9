package com.teltario.sixpack.workout.util;

import android.content.Context;
import android.content.Intent;

import com.teltario.sixpack.workout.settings.NotificationActivity;
import com.teltario.sixpack.workout.splash.StartActivity;

/**
 * Opens the app from reminders. StartActivity reads the two extras: the source it reports as
 * a notification click, and whether to clear the stored close time.
 */
public final class ReminderLauncher {

    /**
     * Shows the full-screen reminder banner.
     */
    public static void showBanner(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        // The context may not be an Activity, so the screen opens in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the intent without starting it. closeRestTiming true asks StartActivity to clear the
     * stored close time.
     */
    public static Intent getIntent(Context context, boolean closeRestTiming, String source) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("EXTRA_CLICK_NOTIFY", source);
        intent.putExtra("CLOSE_REST_TIMING_REMIND", closeRestTiming);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens the app as from a notification with the given source, e.g. a tap on the banner.
     */
    public static void openApp(Context context, String source) {
        context.startActivity(getIntent(context, false, source));
    }
}
