package com.teltario.sixpack.workout.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;

import java.util.Date;
import java.util.List;

public final class AppInfoUtils {

    /**
     * The Facebook address opened from the menu: the site itself, as the app names no page of its
     * own.
     */
    private static final String FACEBOOK_URL = "https://www.facebook.com/";

    /**
     * Name of the process this code runs in, or null if the system does not list it.
     */
    public static String getProcessName() {
        ActivityManager manager = (ActivityManager) CoachApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // This may be null, which is why it is checked.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The matching entry is the one with this process's pid.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * Deprecated from API 28 in favour of getLongVersionCode. Returns 0 if the package is not
     * found.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With an empty name the feedback subject ends in a trailing space.
            return "";
        }
    }

    /**
     * The first day the record calendar shows: the first start of the app (FIRST_START_APP_LONG_TIME,
     * written by StartActivity), or now if it has not been written yet.
     */
    public static Date getFirstStartDate() {
        // -1 means never written. Any value of 0 or less counts as unset.
        long firstStart = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
        return new Date(firstStart > 0 ? firstStart : System.currentTimeMillis());
    }

    /**
     * Opens a mail to write feedback in, with the app name and version as subject. No address is
     * filled in: the user picks the recipient.
     */
    public static void sendFeedback() {
        Context context = CoachApplication.getInstance();
        // ACTION_SENDTO with a bare "mailto:" offers only mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + getVersionName(context));
        startActivity(context, intent);
    }

    public static void openFacebook() {
        startActivity(CoachApplication.getInstance(), new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)));
    }

    /**
     * Starts from the application context, hence the new task; does nothing if no app handles it.
     */
    private static void startActivity(Context context, Intent intent) {
        // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; without it the start
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
