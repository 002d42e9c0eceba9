package com.teltario.sixpack.workout.util;

/**
 * Decoder of the hidden strings (EncryptedKeys and the server's bodies); decrypt gives back its
 * input unchanged.
 */
public final class DecryptUtils {

    public static String decrypt(String text) {
        return text;
    }
}
