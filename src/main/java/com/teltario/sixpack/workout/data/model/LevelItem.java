package com.teltario.sixpack.workout.data.model;

/**
 * One row of the level picker.
 */
public class LevelItem {
    public int icon;
    public int background;
    public String name;
    /**
     * Whether this row is shown as the chosen level.
     */
    public boolean selected;
    public int index;
}
