/*
 * Holds the update prompt settings that Gson fills from the data field of UpdateConfigResponse. It
 * also decides whether the server's latest version is newer than this build.
 */
package com.teltario.sixpack.workout.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本信息
 */
public class UpdateConfig implements Serializable {

    /**
     * 弹出框信息
     */
    @SerializedName("content")
    public String content;

    /**
     * 强制更新版本号
     */
    @SerializedName("force_version")
    public String forceVersion;

    /**
     * 最新的版本号
     */
    @SerializedName("latest_version")
    public String latestVersion;

    /**
     * 是否弹出提示框
     */
    @SerializedName("show_dialog")
    public boolean showDialog;

    /**
     * 跳转地址
     */
    @SerializedName("path")
    public String path;

    /**
     * 弹出对话框次数
     */
    @SerializedName("count_dialog")
    public int countDialog;

    /**
     * 判断当前版本是否需要更新
     *
     * @return false：不需要  true: 需要更新
     */
    public final boolean isUpdateRequired() {
        // Compares against the fixed version code 2, the same value HeaderInterceptor sends. For
        // "3" it returns true, and for "2" it returns false. A null or non-numeric latestVersion
        // throws NumberFormatException.
        return 2 < Integer.valueOf(latestVersion);
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "content='" + content + '\'' +
                ", force_version='" + forceVersion + '\'' +
                ", latest_version='" + latestVersion + '\'' +
                ", show_dialog=" + showDialog +
                ", path='" + path + '\'' +
                ", count_dialog=" + countDialog +
                '}';
    }
}
