/*
 * Carries the update settings in the data field; toString prints the same UpdateBean label as
 * UpdateConfig, wrapping the nested object.
 */
package com.teltario.sixpack.workout.net.response;

import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.google.gson.annotations.SerializedName;

/**
 * 版本信息
 */
public final class UpdateConfigResponse extends BaseResponse {

    @SerializedName("data")
    public UpdateConfig data;

    @Override
    public final String toString() {
        return "UpdateBean{" +
                "model=" + data +
                '}';
    }
}
