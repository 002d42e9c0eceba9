/*
 * Ad list reply carrying the status fields of BaseResponse plus the datas array mapped to AdInfo
 * items.
 */
package com.teltario.sixpack.workout.net.response;

import com.teltario.sixpack.workout.net.bean.AdInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AdInfoResponse extends BaseResponse {

    @SerializedName("datas")
    public ArrayList<AdInfo> ads;
}
