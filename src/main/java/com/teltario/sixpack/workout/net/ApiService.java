/*
 * Declares the Retrofit endpoints, each emitting one parsed response bean as an RxJava Observable.
 */
package com.teltario.sixpack.workout.net;

import io.reactivex.Observable;

import com.teltario.sixpack.workout.net.response.AdInfoResponse;
import com.teltario.sixpack.workout.net.response.AdsConfigResponse;
import com.teltario.sixpack.workout.net.response.UpdateConfigResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 接口
 */
public interface ApiService {

    /**
     * Takes a full address, such as the one from ApiClient.getAdPositionUrl, in place of the base
     * URL.
     */
    @GET
    Observable<AdInfoResponse> getAdInfo(@Url String url);

    /**
     * A relative path, resolved against the base URL that ends in /api/.
     */
    @GET("manabsmaster/upgrad")
    Observable<UpdateConfigResponse> getUpdateConfig();

    @GET("manabsmaster/pontenelle")
    Observable<AdsConfigResponse> getAdsConfig();

}
