package com.teltario.sixpack.workout.net.bean;

import com.google.gson.a.c_2;

import java.io.Serializable;

public final class AdInfo implements Serializable {

    @c_2(a = "ad_id")
    public String adId;

    @c_2(a = "admob_id")
    public String admobId;
}
