// Stand-in for ads.mediation.AdManager (an ad mediation SDK, not served here; ad services are not
// rebuilt). It only keeps what CoachApplication hands it and shows no ads.
package ads.mediation;

import android.content.Context;

import ads.mediation.sdk.ForegroundChecker;

public final class AdManager {

    public static boolean nativeMode;
    public static ForegroundChecker callback;

    private AdManager() {
    }

    public static void initialize(Context context) {
    }

    public static void setNativeMode(Context context, boolean enabled) {
        nativeMode = enabled;
    }

    public static void setCallback(ForegroundChecker checker) {
        callback = checker;
    }
}
