package com.teltario.sixpack.workout.net;

import android.content.Context;

import com.teltario.sixpack.workout.net.interceptor.HeaderInterceptor;
import com.teltario.sixpack.workout.net.interceptor.ResponseDecryptInterceptor;
import com.teltario.sixpack.workout.util.AppInfoUtils;
import com.google.gson.e;

import d.a.a.h;
import d.k;
import d.n;
import d.n$1;
import d.p;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient {

    private final int connectTimeout = 25;

    private final int readTimeout = 25;

    private final String baseUrl = "http://www.server.example/api/";

    private final OkHttpClient okHttpClient;

    private final n retrofit;

    /**
     * 是否打印网络日志
     */
    private static boolean loggingEnabled = true;

    //具体访问地址
    public static String getAdPositionUrl(Context context) {
        StringBuffer sb = new StringBuffer();
        sb.append("http://www.server.example/ad_position/manabsmaster");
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

    public static void disableLogging() {
        loggingEnabled = false;
    }

    private ApiClient() {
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

        n.a_2 builder = new n.a_2();
        builder.b = p.a((Call.Factory) p.a(okHttpClient, "client == null"), "factory == null");
        e gson = new e();
        d.b.a.a_2 converterFactory = new d.b.a.a_2(gson);
        builder.d_4.add(p.a(converterFactory, "factory == null"));
        h callAdapterFactory = new h();
        builder.e.add(p.a(callAdapterFactory, "factory == null"));
        p.a(baseUrl, "baseUrl == null");
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        p.a(url, "baseUrl == null");
        List<String> pathSegments = url.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        builder.c = url;
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory callFactory = builder.b;
        if (callFactory == null) {
            callFactory = new OkHttpClient();
        }
        Executor callbackExecutor = builder.f;
        if (callbackExecutor == null) {
            callbackExecutor = builder.a.b();
        }
        List adapterFactories = new ArrayList<>(builder.e);
        adapterFactories.add(builder.a.a(callbackExecutor));
        ArrayList converterFactories = new ArrayList<>(builder.d_4);
        this.retrofit = new n(callFactory, builder.c, converterFactories, adapterFactories, callbackExecutor, builder.g);
    }

    public <T> T create(final Class<T> service) {
        n retrofit = this.retrofit;
        p.a(service);
        if (retrofit.f) {
            // 提前加载接口中的全部方法
            k platform = k.a();
            for (Method method : service.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    retrofit.a(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new n$1(retrofit, service));
    }

    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {

        public static final ApiClient instance = new ApiClient();
    }
}
