/*
 * Provides a blank, title-less screen that closes itself as soon as it comes to the front, opened
 * through launch(). launch() prefers sending a PendingIntent and falls back to a plain
 * startActivity. With no layout and empty setup hooks, the screen only passes through resume and
 * finishes; initData also opts it out of the base class's stop and return screens.
 */
package com.teltario.sixpack.workout.splash;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.teltario.sixpack.workout.coach.CoachActivity;

public class FollowActivity extends CoachActivity {

    public static void launch(Context context) {
        final Intent intent = new Intent(context, FollowActivity.class);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK because there is no current task to join.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        final PendingIntent pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        try {
            pintent.send();
        } catch (PendingIntent.CanceledException e) {
            // If the PendingIntent has been cancelled, the same intent is started directly so the
            // screen still opens.
            context.startActivity(intent);
        }
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final void bindPresenter() {
        
    }

    @Override
    protected final void initData() {
        // Turns off the base class's follow-on-stop and splash-on-return behaviour for this screen.
        showFollowOnStop = false;
        showSplashOnReturn = false;
    }

    @Override
    public final void onAppBackground() {
        
    }

    @Override
    protected final void loadData() {
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is attached, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Finishing on the first resume makes the screen a momentary stop that removes itself once
        // it is in front.
        finish();
    }
}
