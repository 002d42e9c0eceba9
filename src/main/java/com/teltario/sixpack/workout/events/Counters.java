package com.teltario.sixpack.workout.events;

/**
 * The lastTimestamp field is a boxed Long and stays null until it is set.
 */
public final class Counters {

    public int firstCount;
    public int secondCount;
    public int thirdCount;

    public Long lastTimestamp;
}
