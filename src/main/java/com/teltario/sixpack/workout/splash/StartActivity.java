/*
 * Acts as an entry screen with no layout that records launch details, hands off to the main and
 * splash screens, and then finishes itself. All of its work runs in bindPresenter: a version
 * check, notification-click tracking, an optional reset of CLOSE_APP_TIME, and saving the
 * first-launch time once. initData opts it out of the base class's stop and return screens.
 */
package com.teltario.sixpack.workout.splash;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.CoachActivity;
import com.teltario.sixpack.workout.main.MainActivity;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.tracking.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class StartActivity extends CoachActivity {

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final void bindPresenter() {
        // Below Lollipop the app shows a notice and closes without opening anything else.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, getString(R.string.android_version_low), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        final Intent intent = getIntent();
        String enterSource = null;
        if (null != intent) {
            enterSource = intent.getStringExtra("EXTRA_CLICK_NOTIFY");
            // A non-empty EXTRA_CLICK_NOTIFY means a notification opened the app; its value is
            // reported as USER_CLICK_NOTIFY with a click_push event.
            if (!TextUtils.isEmpty(enterSource)){
                Map<String, Object> param = new HashMap<>();
                param.put("USER_CLICK_NOTIFY", enterSource);
                EventTracker.dispatch("click_push", param);
            }

            if (intent.getBooleanExtra("CLOSE_REST_TIMING_REMIND", false))
                PrefsManager.getInstance().putLong("CLOSE_APP_TIME", -1L);
        }

        final long firstTime = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
        // -1 means no value is stored yet, so the first launch time is written once and later
        // launches keep it.
        if (firstTime < 0) {
            PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME",
                    System.currentTimeMillis());
        }

        //start splash
        final Intent intentSplash = new Intent(this, SplashActivity.class);
        //jump to main
        final Intent intentMain = new Intent(this, MainActivity.class);

        // Order matters: the last intent ends up on top, so the splash shows first with
        // MainActivity beneath it, and finishing the splash reveals main.
        final Intent[] intents = new Intent[2];
        intents[0] = intentMain;
        intents[1] = intentSplash;

        try {
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once; any exception falls back to
            // startActivities with the same two-screen stack.
            PendingIntent.getActivities(this, 0, intents, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE).send();
        } catch (Exception e) {
            startActivities(intents);
        }

        // Finishing removes this screen, so backing out of main does not return to it.
        finish();
    }

    @Override
    protected final void initData() {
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
    }
}
