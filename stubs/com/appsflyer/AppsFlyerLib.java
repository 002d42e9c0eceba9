// Stand-in for com.appsflyer.AppsFlyerLib (the AppsFlyer attribution SDK, not served here). It
// takes the calls of CoachApplication and AppsFlyerEventTracker, sends nothing, and never calls
// the conversion listener.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public final class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void startTracking(Application application, String devKey) {
    }

    public void setDebugLog(boolean debugLog) {
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
