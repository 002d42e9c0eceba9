package com.teltario.sixpack.workout.util;

/**
 * Stands in for the decoder of the hidden strings (EncryptedKeys and the server's bodies). No
 * working decoder is written and no plain text is put in their place: decrypt gives back its
 * input unchanged.
 */
public final class DecryptUtils {

    public static String decrypt(String text) {
        // The input comes back as is, so null gives null.
        return text;
    }
}
