/*
 * Bus event carrying a single int command value chosen by the poster.
 */
package com.teltario.sixpack.workout.events;

public final class MusicCommandEvent {
    
    public int value;

    public MusicCommandEvent(int val) {
        this.value = val;
    }
}
