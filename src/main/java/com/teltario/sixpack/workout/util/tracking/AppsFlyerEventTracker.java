/*
 * Sends events to AppsFlyer through a lazily created singleton. It reads the device id once at
 * construction and adds it to every event under USER_DEVICE_ID.
 */
package com.teltario.sixpack.workout.util.tracking;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerEventTracker extends EventTracker {

    private static volatile AppsFlyerEventTracker instance = null;
    private String deviceId;

    private AppsFlyerEventTracker() {
        this.deviceId = DeviceUtils.getDeviceId(CoachApplication.getInstance());
    }

    /**
     * Uses double-checked locking: the volatile field lets the unlocked first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static AppsFlyerEventTracker getInstance() {
        if (instance == null) {
            synchronized(AppsFlyerEventTracker.class) {
                if (instance == null) {
                    instance = new AppsFlyerEventTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public final void track(String event) {
        Map<String, Object> props = new HashMap<>();
        props.put(event, event);
        props.put("USER_DEVICE_ID", this.deviceId);
        AppsFlyerLib.getInstance().trackEvent(CoachApplication.getInstance(), event, props);
    }

    /**
     * The device id is written into the caller's map, so the caller sees it afterwards; a null map
     * throws NullPointerException.
     */
    @Override
    public final void track(String event, Map<String, Object> props) {
        props.put("USER_DEVICE_ID", this.deviceId);
        AppsFlyerLib.getInstance().trackEvent(CoachApplication.getInstance(), event, props);
    }
}
