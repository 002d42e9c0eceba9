/*
 * Defines the two track methods that each tracker implements, plus static helpers that send one
 * event to the AppsFlyer tracker first and then to the local tracker. The ad and push helpers
 * build maps under fixed keys and dispatch them as ADS_MANAGER and event_push.
 */
package com.teltario.sixpack.workout.util.tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件数据埋点工具
 */
public abstract class EventTracker {

    public abstract void track(String event);

    public abstract void track(String event, Map<String, Object> values);

    public static void dispatch(String event) {
        AppsFlyerEventTracker.getInstance().track(event);
        LocalEventTracker.getInstance().track(event);
    }

    /**
     * Both trackers get the same map, so the device id added by the AppsFlyer tracker is already
     * in it when the local tracker receives it.
     */
    public static void dispatch(String event, Map<String, Object> values) {
        AppsFlyerEventTracker.getInstance().track(event, values);
        LocalEventTracker.getInstance().track(event, values);
    }

    public static void trackAd(String adId, String adType, String type) {
        Map<String, Object> props = new HashMap<>();
        props.put("ADS_ID", adId);
        props.put("ADS_TYPE", adType);
        props.put("ADS_LOAD_TYPE", type);
        dispatch("ADS_MANAGER", props);
    }

    public static void trackPush(String state) {
        Map<String, Object> props = new HashMap<>();
        props.put("USER_GET_NOTIFY", state);
        dispatch("event_push", props);
    }
}
