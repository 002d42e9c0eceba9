/*
 * Holds a user's profile as a plain object with accessors and a toString: device id, name, age,
 * gender, height and weight with their unit codes, level, growth, icon, description and an hour
 * value. The class stores what it is given and does no validation or unit conversion.
 */
package com.teltario.sixpack.workout.data.model;

import android.support.annotation.Keep;

@Keep
public class FitnessUser {
    private Long id;
    private String deviceId;
    private String name;
    private int age;
    /**
     * Gender is an int code with no range check in this class.
     */
    private int gender;
    /**
     * Height is kept as text next to an int unit code; nothing here parses the text or checks that
     * it matches the unit.
     */
    private String height;
    private int heightUnit;
    /**
     * Weight follows the same pattern as height: a String value with a separate int unit code.
     */
    private String weight;
    private int weightUnit;
    private int level;
    private int growth;
    private String icon;
    private String description;
    /**
     * hour is a plain int with no range enforced here.
     */
    private int hour;

    /**
     * Leaves id and every String null and every int at zero.
     */
    public FitnessUser() {
    }

    /**
     * Takes the fields in declaration order; several neighbouring parameters share a type, so
     * swapping age and gender, or level and growth, still compiles without error.
     */
    public FitnessUser(Long id, String deviceId, String name, int age, int gender, String height, int heightUnit, String weight, int weightUnit, int level, int growth, String icon, String description, int hour) {
        this.id = id;
        this.deviceId = deviceId;
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.level = level;
        this.growth = growth;
        this.icon = icon;
        this.description = description;
        this.hour = hour;
    }

    public int getAge() {
        return age;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getGender() {
        return gender;
    }

    public int getGrowth() {
        return growth;
    }

    public String getHeight() {
        return height;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public int getHour() {
        return hour;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getWeight() {
        return weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public String toString() {
        return "FitnessUser{" +
                "id=" + id +
                ", deviceId='" + deviceId + '\'' +
                ", name='" + name + '\'' +
                ", age=" + age +
                ", gender=" + gender +
                ", height=" + height +
                ", heightUnit=" + heightUnit +
                ", weight=" + weight +
                ", weightUnit=" + weightUnit +
                ", level=" + level +
                ", growth=" + growth +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
