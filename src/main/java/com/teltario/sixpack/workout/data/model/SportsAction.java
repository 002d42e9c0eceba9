/*
 * Holds one exercise's data (name, description name, unit, image and video paths, coach, speed,
 * duration, time and rest) and implements Parcelable so Android can carry it in a Parcel.
 * writeToParcel and the Parcel constructor must handle the same twelve fields in the same order
 * and with matching types, because any mismatch shifts every later value. CREATOR is what Android
 * uses to rebuild instances from a Parcel.
 */
package com.teltario.sixpack.workout.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class SportsAction implements Parcelable {
    private Long id;
    private int actionId;
    private String name;
    private String unit;
    private String imagePath;
    private String videoPath;
    private String coach;
    private int speed;
    private int duration;
    private String descriptionName;
    private int time;
    /**
     * rest, like time, is set only through its setter or from a Parcel.
     */
    private int rest;

    public SportsAction() {

    }

    /**
     * This constructor does not take time or rest, so both stay 0 until setTime and setRest are
     * called.
     */
    public SportsAction(Long id, int actionId, String name, String unit, String imagePath, String videoPath,
                        String coach, int speed, int duration, String descriptionName) {
        this.id = id;
        this.actionId = actionId;
        this.name = name;
        this.unit = unit;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.coach = coach;
        this.speed = speed;
        this.duration = duration;
        this.descriptionName = descriptionName;
    }

    protected SportsAction(Parcel in) {
        // id is read with readValue because it may be null; writeToParcel writes it with
        // writeValue, which records the type, so a null comes back as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        actionId = in.readInt();
        name = in.readString();
        unit = in.readString();
        imagePath = in.readString();
        videoPath = in.readString();
        coach = in.readString();
        speed = in.readInt();
        duration = in.readInt();
        descriptionName = in.readString();
        // time and rest come last here because writeToParcel writes them last.
        time = in.readInt();
        rest = in.readInt();
    }

    public static final Creator<SportsAction> CREATOR = new Creator<SportsAction>() {
        @Override
        public SportsAction createFromParcel(Parcel in) {
            return new SportsAction(in);
        }

        @Override
        public SportsAction[] newArray(int size) {
            // Gives Android a typed array of the requested size when it unparcels arrays of this
            // class.
            return new SportsAction[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, actionId, name, unit, imagePath, videoPath, coach, speed,
        // duration, descriptionName, time, rest, and the Parcel constructor reads in exactly this
        // order.
        dest.writeValue(id);
        dest.writeInt(actionId);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(imagePath);
        dest.writeString(videoPath);
        dest.writeString(coach);
        dest.writeInt(speed);
        dest.writeInt(duration);
        dest.writeString(descriptionName);
        dest.writeInt(time);
        dest.writeInt(rest);
    }

    public int getActionId() {
        return actionId;
    }

    public String getCoach() {
        return coach;
    }

    public String getDescriptionName() {
        return descriptionName;
    }

    public int getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public int getRest() {
        return rest;
    }

    public int getSpeed() {
        return speed;
    }

    public int getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public void setDescriptionName(String descriptionName) {
        this.descriptionName = descriptionName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public String toString() {
        // Leaves out id and prints time and rest in single quotes.
        return "SportsAction{" +
                ", actionId=" + actionId +
                ", name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", coach='" + coach + '\'' +
                ", speed=" + speed +
                ", duration=" + duration +
                ", descriptionName='" + descriptionName + '\'' +
                ", time='" + time + '\'' +
                ", rest='" + rest + '\'' +
                '}';
    }
}
