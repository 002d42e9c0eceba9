package com.teltario.sixpack.workout.events;

/**
 * Carries a single mutable int, set in the constructor.
 */
public final class Value {
    
    public int value;

    public Value(int val) {
        this.value = val;
    }
}
