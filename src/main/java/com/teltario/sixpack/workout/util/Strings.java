package com.teltario.sixpack.workout.util;

/**
 * Decoder of the hidden ad sources (entry 0 of the ad arrays); decode gives back its input
 * unchanged.
 */
public final class Strings {

    public static String decode(String text) {
        return text;
    }
}
