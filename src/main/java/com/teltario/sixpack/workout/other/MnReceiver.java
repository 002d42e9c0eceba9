/*
 * Starts the Ks service whenever any broadcast reaches it; the intent's action and extras are
 * never read.
 */
package com.teltario.sixpack.workout.other;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MnReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        Ks.start(context);
    }
}
