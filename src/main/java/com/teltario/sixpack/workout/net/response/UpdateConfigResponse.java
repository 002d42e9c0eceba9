package com.teltario.sixpack.workout.net.response;

import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.google.gson.a.c_2;

/**
 * 版本信息
 */
public final class UpdateConfigResponse extends BaseResponse {

    @c_2(a = "data")
    public UpdateConfig data;

    @Override
    public final String toString() {
        return "UpdateBean{" +
                "model=" + data +
                '}';
    }
}
