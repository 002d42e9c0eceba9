package com.teltario.sixpack.workout.net.response;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    /**
     * 返回码
     */
    @c_2(a = "code")
    public int code;

    /**
     * 返回信息
     */
    @c_2(a = "msg")
    private String message;

    /**
     * 数量
     */
    @c_2(a = "count")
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
