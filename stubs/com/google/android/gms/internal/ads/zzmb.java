// Stand-in for com.google.android.gms.internal.ads.zzmb, the Google Mobile Ads start-up class
// that CoachApplication calls (the ads SDK is not served here; ad services are not rebuilt).
// It starts nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzmb {

    private static final zzmb instance = new zzmb();

    public static zzmb zziv() {
        return instance;
    }

    /**
     * Would start the ads SDK for the given app id; the settings may be null.
     */
    public void zza(Context context, String appId, Object settings) {
    }
}
