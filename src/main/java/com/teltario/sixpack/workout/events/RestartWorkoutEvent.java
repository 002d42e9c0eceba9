/*
 * Bus event carrying a single int code, set once by the constructor.
 */
package com.teltario.sixpack.workout.events;

public final class RestartWorkoutEvent {

    public int code;

    public RestartWorkoutEvent(int code) {
        this.code = code;
    }
}
