/*
 * Adds a fixed set of app, device and locale headers to every request that passes through the
 * shared client, without touching the response.
 */
package com.teltario.sixpack.workout.net.interceptor;

import android.os.Build;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.SignatureHelper;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 统一 Header
 */

public final class HeaderInterceptor implements Interceptor {

    @Override
    public
    final Response intercept(Chain chain) throws IOException {
        // Values are read on each request, so the timestamp is the send time in milliseconds and a
        // locale change shows up on the next call. addHeader appends rather than replaces, so a
        // request that already carries one of these names sends both values. The lan header holds
        // the country, lower-cased so that US becomes us, while local takes
        // DeviceUtils.getLanguage.
        return chain.proceed(chain.request()
                .newBuilder()
                .addHeader("appId", "com.teltario.sixpack.workout")
                .addHeader("app-version-code", String.valueOf(2))
                .addHeader("osv", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .addHeader("device-id", DeviceUtils.getDeviceId(CoachApplication.getInstance()))
                .addHeader("local", DeviceUtils.getLanguage(CoachApplication.getInstance()))
                .addHeader("lan", CoachApplication.getInstance()
                        .getResources()
                        .getConfiguration().locale.getCountry()
                        .toLowerCase())
                .addHeader("time-zone", TimeZone.getDefault().getID())
                .addHeader("package-name", "com.teltario.sixpack.workout")
                .addHeader("sign", SignatureHelper.getSignatureMd5(CoachApplication.getInstance()))
                .build());
    }
}
