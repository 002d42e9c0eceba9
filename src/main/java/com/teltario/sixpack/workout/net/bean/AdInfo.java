/*
 * Gson-mapped pair of ad identifiers; these are the items of the datas list in AdInfoResponse.
 */
package com.teltario.sixpack.workout.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AdInfo implements Serializable {

    @SerializedName("ad_id")
    public String adId;

    @SerializedName("admob_id")
    public String admobId;
}
