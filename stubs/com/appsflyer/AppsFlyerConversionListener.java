// Stand-in for com.appsflyer.AppsFlyerConversionListener (the AppsFlyer attribution SDK, not
// served here). Written from its implementer in CoachApplication.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
