/*
 * Builds one shared Retrofit instance over an OkHttp client and hands out service proxies from it.
 * It also assembles the full ad-position address that callers pass to the @Url endpoint. The
 * holder class creates the singleton lazily on the first getInstance call. disableLogging
 * therefore only takes effect if it runs before that call, since later calls change the flag but
 * not the client already built.
 */
package com.teltario.sixpack.workout.net;

import android.content.Context;

import com.teltario.sixpack.workout.net.interceptor.HeaderInterceptor;
import com.teltario.sixpack.workout.net.interceptor.ResponseDecryptInterceptor;
import com.teltario.sixpack.workout.util.AppInfoUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    private final int connectTimeout = 25;

    private final int readTimeout = 25;

    /**
     * Resolved once, when the singleton is built, so setting coach.server afterwards does not move
     * the Retrofit base. It must end in a slash, which Retrofit requires for relative paths such
     * as manabsmaster/upgrad.
     */
    private final String baseUrl = server() + "/api/";

    private final OkHttpClient okHttpClient;

    private final Retrofit retrofit;

    /**
     * 是否打印网络日志
     */
    private static boolean loggingEnabled = true;

    //具体访问地址
    public static String getAdPositionUrl(Context context) {
        // Built from the server root rather than baseUrl, so this address has no /api/ segment;
        // the server is read again on every call.
        StringBuffer sb = new StringBuffer();
        sb.append(server() + "/ad_position/manabsmaster");
        sb.append("?app_id=");
        sb.append(context.getPackageName());
        sb.append("&app_version_code=");
        sb.append(AppInfoUtils.getVersionCode(context));
        sb.append("&app_version_name=");
        sb.append(AppInfoUtils.getVersionName(context));
        sb.append("&api_version=");
        sb.append("1");
        return sb.toString();
    }

    /**
     * The server of both addresses; the system property "coach.server" points them elsewhere, such
     * as at a local config server.
     */
    private static String server() {
        return System.getProperty("coach.server", "http://www.server.example");
    }

    public static void disableLogging() {
        loggingEnabled = false;
    }

    private ApiClient() {
        // Application interceptors run outermost first, so the logger sees the request before
        // HeaderInterceptor adds its headers and sees the body after ResponseDecryptInterceptor
        // has decrypted it. With redirects off, a 3xx reply reaches the caller as is.
        okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(loggingEnabled ? new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                        : new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new ResponseDecryptInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .followRedirects(false)
                .build();

        Gson gson = new Gson();
        this.retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * Calls on the proxy go through the shared client; the Gson converter and RxJava2 adapter let
     * interface methods return an Observable of the parsed bean.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initialises this class on its first access, which makes creation lazy and
     * thread-safe without locking.
     */
    private static final class SingletonHolder {

        public static final ApiClient instance = new ApiClient();
    }
}
