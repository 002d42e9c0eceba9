package com.teltario.sixpack.workout.net.response;

import com.teltario.sixpack.workout.net.bean.AdInfo;
import com.google.gson.a.c_2;

import java.util.ArrayList;

public final class AdInfoResponse extends BaseResponse {

    @c_2(a = "datas")
    public ArrayList<AdInfo> ads;
}
