/*
 * Common reply envelope that each response class extends. Gson fills the private msg and count
 * fields by reflection; only code is readable from outside, apart from toString.
 */
package com.teltario.sixpack.workout.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    /**
     * 返回码
     */
    @SerializedName("code")
    public int code;

    /**
     * 返回信息
     */
    @SerializedName("msg")
    private String message;

    /**
     * 数量
     */
    @SerializedName("count")
    private int count;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", count=" + count +
                '}';
    }
}
