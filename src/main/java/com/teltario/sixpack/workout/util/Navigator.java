/*
 * Starts another activity with an explicit Intent from the calling one; extras come either from a
 * Bundle, skipped when null, or from an IntentFiller such as IntentFiller.position.
 */
package com.teltario.sixpack.workout.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens. Not to be confused with forging.navigation.Navigator.
 */
public final class Navigator {

    public static void navigate(Activity from, Class<? extends Activity> to, Bundle extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
    }

    public static void startActivity(Activity from, Class<? extends Activity> to, IntentFiller filler) {
        Intent intent = new Intent(from, to);
        // filler is not null-checked, unlike extras above.
        filler.fill(intent);
        from.startActivity(intent);
    }
}
