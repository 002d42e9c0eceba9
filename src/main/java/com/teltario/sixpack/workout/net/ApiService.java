package com.teltario.sixpack.workout.net;

import a.b.i;

import com.teltario.sixpack.workout.net.response.AdInfoResponse;
import com.teltario.sixpack.workout.net.response.AdsConfigResponse;
import com.teltario.sixpack.workout.net.response.UpdateConfigResponse;

import d.c.f;
import d.c.x;

/**
 * 接口
 */
public interface ApiService {

    @f
    i<AdInfoResponse> getAdInfo(@x String url);

    @f(a = "manabsmaster/upgrad")
    i<UpdateConfigResponse> getUpdateConfig();

    @f(a = "manabsmaster/pontenelle")
    i<AdsConfigResponse> getAdsConfig();

}
