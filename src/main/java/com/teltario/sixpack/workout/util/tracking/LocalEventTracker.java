/*
 * Local tracker built like the AppsFlyer one: a lazily created, double-checked singleton holding
 * the device id read at construction.
 */
package com.teltario.sixpack.workout.util.tracking;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class LocalEventTracker extends EventTracker {

    private static volatile LocalEventTracker instance = null;
    private String deviceId;

    private LocalEventTracker() {
        this.deviceId = DeviceUtils.getDeviceId(CoachApplication.getInstance());
    }

    public static LocalEventTracker getInstance() {
        if (instance == null) {
            synchronized(LocalEventTracker.class) {
                if (instance == null) {
                    instance = new LocalEventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a map that holds the event name as both key and value, plus the device id.
     */
    @Override
    public final void track(String event) {
        Map<String, Object> props = new HashMap<>();
        props.put(event, event);
        props.put("USER_DEVICE_ID", this.deviceId);
    }

    /**
     * Adds the device id to the caller's map under USER_DEVICE_ID, replacing any value already
     * stored under that key.
     */
    @Override
    public final void track(String event, Map<String, Object> props) {
        props.put("USER_DEVICE_ID", this.deviceId);
    }
}
