package com.teltario.sixpack.workout.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class DeviceUtils {

    /**
     * A random id made on first use and kept in the preferences, so it stays the same for the
     * life of the install, as do the user and week-plan rows keyed by it. Synchronized so that
     * two first calls on different threads cannot make two ids.
     */
    public static synchronized String getDeviceId(Context context) {
        // An empty string means no id has been stored yet.
        String deviceId = PrefsManager.getInstance().getString("DEVICE_ID", "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            // The id is stored before it is returned, so every later call reads this same value.
            PrefsManager.getInstance().putString("DEVICE_ID", deviceId);
        }
        return deviceId;
    }

    /**
     * The language of the app's current locale, e.g. "en".
     */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0: any package the package manager reports counts as installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
