/*
 * Bus event with one of three state codes; a new event starts at 0, STATE_NONE.
 */
package com.teltario.sixpack.workout.events;

public final class NetworkStateEvent {

    public int state;

    public static int STATE_NONE = 0;
    public static int STATE_READY = 1;
    public static int STATE_ERROR = 2;
}
