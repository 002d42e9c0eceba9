/*
 * Wraps the ad chance settings in the data field; each value is a 0 to 100 percentage that
 * AdsConfig.rollChance compares against.
 */
package com.teltario.sixpack.workout.net.response;

import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.google.gson.annotations.SerializedName;

/**
 * 策略广告表
 */
public final class AdsConfigResponse extends BaseResponse {

    @SerializedName("data")
    public AdsConfig data;

    @Override
    public final String toString() {
        return "AdsConfigResponse{" +
                "model=" + data +
                '}';
    }
}
