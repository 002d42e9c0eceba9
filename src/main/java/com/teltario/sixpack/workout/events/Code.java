package com.teltario.sixpack.workout.events;

/**
 * Carries a single mutable int code, set in the constructor.
 */
public final class Code {

    public int code;

    public Code(int code) {
        this.code = code;
    }
}
