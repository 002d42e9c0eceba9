package com.teltario.sixpack.workout.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 策略广告表
 */

public class AdsConfig implements Serializable {

    /**
     * 每次打开应用的时候展示广告的概率
     * 概率格式是 0-100
     * ，比如 50 就是50%的概率 ，0就没有机会展示
     */
    @SerializedName("openapp_frequency")
    public int openappFrequency;

    /**
     * 每次退出应用的时候展示广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，0就没有机会展示
     */
    @SerializedName("quitapp_frequency")
    public int quitappFrequency;

    /**
     * 每点击训练页后“完成”按钮时展示广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("complete_frequency")
    public int completeFrequency;

    /**
     * 每点击训练页后“随机”按钮时展示广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("shuffle_frequency")
    public int shuffleFrequency;

    /**
     * 每次在训练详情页返回时展示广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("trainingdetailsreturn_frequency")
    public int trainingDetailsReturnFrequency;

    /**
     * 每点击训练页的“暂停”按钮时展示广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("pause_frequency")
    public int pauseFrequency;

    /**
     * 每次进入训练记录页时展示banner广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("bannertrainrecord_frequency")
    public int bannerTrainRecordFrequency;

    /**
     * 每次进入训练页时展示banner广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("bannertraining_frequency")
    public int bannerTrainingFrequency;

    /**
     * 每次进入训练详情页时展示banner广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("bannertraindetails_frequency")
    public int bannerTrainDetailsFrequency;

    /**
     * 每次返回应用的时候展示插屏广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("return_app_inter")
    public int returnAppInter;

    /**
     * 每次点击按钮的时候展示插屏广告的概率
     * 概率格式是 0-100 ，比如 50 就是50%的概率 ，
     * 0就没有机会展示
     */
    @SerializedName("click_button_inter")
    public int clickButtonInter;


    /**
     * 随机概率
     */
    public static boolean rollChance(int rate) {
        // The roll is 0 to 99, so 50 succeeds for 50 of 100 values. 0 or below never succeeds, and
        // 100 or above always does. A key missing from the JSON leaves its field at 0, so that ad
        // is never shown.
        return (int) (Math.random() * 100) < rate;
    }

    @Override
    public String toString() {
        // The labels use the JSON key names for most fields and the Java names for the last two.
        return "AdsConfigBean{" +
                "openapp_frequency=" + openappFrequency +
                ", quitapp_frequency=" + quitappFrequency +
                ", complete_frequency=" + completeFrequency +
                ", shuffle_frequency=" + shuffleFrequency +
                ", trainingdetailsreturn_frequency=" + trainingDetailsReturnFrequency +
                ", pause_frequency=" + pauseFrequency +
                ", bannertrainrecord_frequency=" + bannerTrainRecordFrequency +
                ", bannertraining_frequency=" + bannerTrainingFrequency +
                ", bannertraindetails_frequency=" + bannerTrainDetailsFrequency +
                ", returnAppInter=" + returnAppInter +
                ", clickButtonInter=" + clickButtonInter +
                '}';
    }
}
