package com.teltario.sixpack.workout.util;

import android.content.Intent;

/**
 * Puts the extras a screen reads into the intent that starts it.
 */
public interface IntentFiller {

    void fill(Intent intent);

    /**
     * The action position that ForgingDetails opens at.
     */
    static IntentFiller position(final int position) {
        // The key must match the one ForgingDetails reads.
        return intent -> intent.putExtra("EXTRA_ACTION_DETAILS_POSITION", position);
    }
}
