// Stand-in for ads.mediation.sdk.ForegroundChecker (an ad mediation SDK, not served here; ad
// services are not rebuilt). Written from its caller, CoachApplication.onCreate.
package ads.mediation.sdk;

public interface ForegroundChecker {

    boolean isForeground();
}
