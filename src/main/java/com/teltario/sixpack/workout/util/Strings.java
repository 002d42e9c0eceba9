package com.teltario.sixpack.workout.util;

/**
 * Stands in for the decoder of the hidden ad sources (entry 0 of the ad arrays). No working
 * decoder is written and no plain text is put in their place: decode gives back its input
 * unchanged.
 */
public final class Strings {

    public static String decode(String text) {
        // The input comes back as is, so null gives null.
        return text;
    }
}
