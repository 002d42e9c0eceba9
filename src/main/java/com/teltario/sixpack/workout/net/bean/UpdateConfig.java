package com.teltario.sixpack.workout.net.bean;

import com.google.gson.a.c_2;

import java.io.Serializable;

/**
 * 版本信息
 */
public class UpdateConfig implements Serializable {

    /**
     * 弹出框信息
     */
    @c_2(a = "content")
    public String content;

    /**
     * 强制更新版本号
     */
    @c_2(a = "force_version")
    public String forceVersion;

    /**
     * 最新的版本号
     */
    @c_2(a = "latest_version")
    public String latestVersion;

    /**
     * 是否弹出提示框
     */
    @c_2(a = "show_dialog")
    public boolean showDialog;

    /**
     * 跳转地址
     */
    @c_2(a = "path")
    public String path;

    /**
     * 弹出对话框次数
     */
    @c_2(a = "count_dialog")
    public int countDialog;

    /**
     * 判断当前版本是否需要更新
     *
     * @return false：不需要  true: 需要更新
     */
    public final boolean isUpdateRequired() {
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
