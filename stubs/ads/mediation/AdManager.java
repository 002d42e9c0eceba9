// Stand-in for ads.mediation.AdManager (an ad mediation SDK, not served here; ad services are not
// rebuilt). It takes CoachApplication's calls and shows no ads.
package ads.mediation;

import android.content.Context;

import ads.mediation.sdk.ForegroundChecker;

public final class AdManager {

    private AdManager() {
    }

    public static void initialize(Context context) {
    }

    public static void setNativeMode(Context context, boolean enabled) {
    }

    public static void setCallback(ForegroundChecker checker) {
    }
}
