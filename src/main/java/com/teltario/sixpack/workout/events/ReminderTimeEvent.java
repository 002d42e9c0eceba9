package com.teltario.sixpack.workout.events;

/**
 * The reminderId field is a boxed Long and stays null until it is set.
 */
public final class ReminderTimeEvent {

    /**
     * No range is checked here. All three ints start at 0.
     */
    public int hour;
    public int minute;
    public int courseId;

    public Long reminderId;
}
