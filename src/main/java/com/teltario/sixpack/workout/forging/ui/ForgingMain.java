/*
 * Hosts the workout screens. It shows the first page from ForgingState and keeps the display
 * fullscreen and awake while resumed. It binds a music service whose background track follows the
 * "MusicStatic" preference and the workout stage. It loads an interstitial, two native ads and,
 * when online, a banner, and its fragments ask it to place the banner or pause ad into their own
 * containers. Otto events drive the rest: end and finish events clear the course and session state
 * and close the activity, and numbered music commands pause, play or rewind the service's players.
 * Backgrounding posts a reminder notification that onResume cancels.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.ads.BannerAds;
import com.teltario.sixpack.workout.ads.InterstitialAds;
import com.teltario.sixpack.workout.ads.NativeAds;
import com.teltario.sixpack.workout.coach.CoachActivity;
import com.teltario.sixpack.workout.data.course.SportsActionRepository;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.EndWorkoutEvent;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.events.MusicCommandEvent;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.net.util.NetUtils;
import com.teltario.sixpack.workout.other.VS;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.NotificationHelper;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.squareup.otto.Subscribe;

import java.io.IOException;

public class ForgingMain extends CoachActivity {

    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;

    /**
     * Stays null when there was no network in initData; isBannerReady checks for that before use.
     */
    BannerAds bannerAds;
    InterstitialAds interstitialAds;
    NativeAds pauseNative, restNative;
    FrameLayout primaryLayout;
    FrameLayout secondaryLayout;
    FrameLayout overlayLayout;

    /**
     * Set when the ad was shown or failed to load; ForgingPause.onDestroy reloads the pause ad and
     * clears its flag when it is set.
     */
    boolean pauseNativeShown, restNativeShown;

    /**
     * Null until the service connects and again after it disconnects; each user here checks it
     * first.
     */
    private VS musicService;
    /**
     * Binding is asynchronous, so background playback starts here, when the service object
     * arrives, if the preference (default true) allows it.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            final VS.MusicBinder binder = (VS.MusicBinder) service;
            musicService = binder.getService();
            if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
                musicService.playBackground();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_workout_main;
    }


    @Override
    protected void bindPresenter() {
        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy unbinds it.
        bindService(new Intent(this, VS.class), musicConnection, BIND_AUTO_CREATE);
    }



    @Override
    protected void initData() {

        hideNavigationBar(ForgingMain.this);
        // Fullscreen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        showFragment(ForgingState.getInstance().getPageClass(1), false);

        interstitialAds = new InterstitialAds(ForgingMain.this, getResources().getStringArray(R.array.complete_inter));

        pauseNative = new NativeAds(ForgingMain.this, getResources().getStringArray(R.array.pause_native));
        // A load posts "TYPE_SHOW_NATIVE" so a pause page that is already open can show the ad. A
        // failure sets the shown flag, so ForgingPause.onDestroy asks for a reload.
        pauseNative.load(new NativeAds.NativeListener() {
            @Override
            public void onLoaded() {
                EventBusHelper.post("TYPE_SHOW_NATIVE");
            }
            @Override
            public void onFailed() {
                pauseNativeShown = true;
            }
        });

        restNative = new NativeAds(ForgingMain.this, getResources().getStringArray(R.array.rest_native));
        restNative.load(new NativeAds.NativeListener() {
            @Override
            public void onLoaded() { }
            @Override
            public void onFailed() {
                restNativeShown = true;
            }
        });

        // Without network no banner object is created.
        if (NetUtils.isAvailable(CoachApplication.getInstance())) {
            bannerAds = new BannerAds(this, getResources().getStringArray(R.array.all_banner));
            bannerAds.setListener(new BannerAds.BannerListener() {
                @Override
                public void onLoaded() {
                    EventBusHelper.post("TYPE_SHOW_BANNER");
                }
                @Override
                public void onFailed() { }
            });
        }

    }




    @Override
    protected void loadData() {

    }



    /**
     * Empties the other two containers and shows the banner in the given one, so the banner
     * appears in one place at a time. The container is remembered so showSecondaryBanner can clear
     * it later. bannerAds must exist, which holds once its load event has fired.
     */
    public void showPrimaryBanner(FrameLayout layout) {
        if (secondaryLayout != null) {
            secondaryLayout.removeAllViews();
        }
        if (overlayLayout != null) {
            overlayLayout.removeAllViews();
        }
        this.primaryLayout = layout;
        primaryLayout.setVisibility(View.VISIBLE);
        bannerAds.show(primaryLayout);
    }

    /**
     * Mirror of showPrimaryBanner with the roles swapped; ForgingDetailsFg calls it after
     * isBannerReady or the banner load event.
     */
    public void showSecondaryBanner(FrameLayout layout) {
        if (primaryLayout != null) {
            primaryLayout.removeAllViews();
        }
        if (overlayLayout != null) {
            overlayLayout.removeAllViews();
        }
        this.secondaryLayout = layout;
        secondaryLayout.setVisibility(View.VISIBLE);
        bannerAds.show(secondaryLayout);
    }

    public boolean isBannerReady() {
        return bannerAds != null && bannerAds.isReady();
    }

    /**
     * 1 while the workout page is on top; each page shown over it adds one.
     */
    public int getCurrentPage() {
        return getSupportFragmentManager().getBackStackEntryCount() + 1;
    }

    /**
     * The quit prompt's window brings the system bars back; the workout hides them again.
     */
    public void onBackDialogDismissed() {
        enableImmersive();
    }

    /**
     * The workout is over, so the screen may sleep again.
     */
    public void onWorkoutComplete() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }



    public void showPauseNative(ViewGroup layout) {
        // Shows nothing until the ad has loaded; the load event gives the pause page a second try.
        if (pauseNative.isReady()) {
            pauseNative.show(layout);
            pauseNativeShown = true;
        }
    }


    @Override
    public void onBackPressed() {
        // Once the state is saved, popping the fragment back stack would throw
        // IllegalStateException, so the session is cleared and the activity closed directly
        // instead.
        if (getSupportFragmentManager().isStateSaved()) {
            CurrentCourse.getInstance().clearActions();
            ForgingState.getInstance().reset();
            finish();
        } else if (!com.a.a.a.a_2.a(ForgingMain.this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onAppBackground() {
        super.onAppBackground();

        // State 6 suppresses the reminder; otherwise a notification that reopens this activity is
        // posted when onAppBackground runs.
        if (ForgingState.getInstance().stage != 6) {
            SportsAction action = ForgingState.getInstance().currentAction;
            if (ObjectUtils.isNotNull(action)) {
                String name = SportsActionRepository.getActionName(action.getActionId());
                // Newer Android versions require a mutability flag such as FLAG_IMMUTABLE on a
                // PendingIntent. Tapping the notification brings up this activity, and onResume
                // cancels the notification.
                PendingIntent intent = PendingIntent.getActivity(this, 1, new Intent(this, ForgingMain.class), PendingIntent.FLAG_IMMUTABLE);
                NotificationHelper.showNotificationWithType(this, intent,
                        getString(R.string.notify_workout_stop_title),
                        getString(R.string.notify_workout_stop_text, name), 2, 1);
            }
        }
    }


    @Override
    protected void onDestroy() {
        unbindService(musicConnection);
        super.onDestroy();

        // Each ad has its listener dropped before destroy and its field nulled, so the activity
        // holds no ad objects after it is gone.
        if (bannerAds != null) {
            bannerAds.clearListener();
            bannerAds.destroy();
            bannerAds = null;
        }
        if (pauseNative != null) {
            pauseNative.listener = null;
            pauseNative.destroy();
            pauseNative = null;
        }
        if (restNative != null) {
            restNative.listener = null;
            restNative.destroy();
            restNative = null;
        }
        if (interstitialAds != null) {
            interstitialAds.listener = null;
            interstitialAds.destroy();
            interstitialAds = null;
        }

    }

    @Subscribe
    public void onEndWorkoutEvent(EndWorkoutEvent event) {
        // Same teardown as the state-saved back path: course actions and session state are cleared
        // before finish, so the next workout starts from empty state.
        CurrentCourse.getInstance().clearActions();
        ForgingState.getInstance().reset();
        finish();
    }


    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        // A finish event is handled exactly like an end event.
        CurrentCourse.getInstance().clearActions();
        ForgingState.getInstance().reset();
        finish();
    }

    @Subscribe
    public void onMusicComEvent(MusicCommandEvent value) {
        Logger.log("onMusicComEvent", value.value);
        // Values 0–6 select a music command; anything else is ignored, as is every command that
        // comes before the service is connected.
        if (musicService == null) {
            return;
        }
        switch (value.value) {
            case 0:
                musicService.pauseBackground();
                break;
            case 1:
                musicService.playBackground();
                break;
            case 2:
                // After stop a MediaPlayer must be prepared again before it can seek or start.
                // This rewinds the background track to the beginning without playing it; prepare
                // may throw IOException.
                if (musicService.backgroundPlayer != null) {
                    try {
                        musicService.backgroundPlayer.stop();
                        musicService.backgroundPlayer.prepare();
                        musicService.backgroundPlayer.seekTo(0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                // The isPlaying checks make pause and start no-ops when the player is already in
                // that state, so repeated commands are harmless.
                if (musicService.timeUpPlayer != null && musicService.timeUpPlayer.isPlaying()) {
                    musicService.timeUpPlayer.pause();
                }
                break;
            case 4:
                if (musicService.timeUpPlayer != null && !musicService.timeUpPlayer.isPlaying()) {
                    musicService.timeUpPlayer.start();
                }
                break;
            case 5:
                if (musicService.countdownPlayer != null && musicService.countdownPlayer.isPlaying()) {
                    musicService.countdownPlayer.pause();
                }
                break;
            case 6:
                if (musicService.countdownPlayer != null && !musicService.countdownPlayer.isPlaying()) {
                    musicService.countdownPlayer.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every String posted on the bus, such as "TYPE_SHOW_BANNER" or "SHOW_PAUSE", also reaches
     * this method and is only logged.
     */
    @Subscribe
    public void receive(String text) {
        Logger.log("closeFlag");
    }



    @Override protected void onPause() {
        super.onPause();
        // Paired with onResume, which adds the flag back, so the screen may sleep only while the
        // activity is not in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override protected void onRestart() {
        super.onRestart();
    }

    @Override protected void onResume() {
        super.onResume();
        // Stage 6 leaves the system bars alone; stages 5 and 6 also keep the background music off.
        if (ForgingState.getInstance().stage != 6) {
            enableImmersive();
        }

        // Resumes only if the service is already connected; the first start happens in
        // onServiceConnected instead.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true) && musicService != null
                && ForgingState.getInstance().stage != 6
                && ForgingState.getInstance().stage != 5) {
            musicService.playBackground();
        }
        NotificationHelper.cancelNotification(ForgingMain.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Posted each time the fragments resume, for any page listening for it.
        EventBusHelper.post("SHOW_PAUSE");
    }

    @Override protected void onStop() {
        super.onStop();
        // Same conditions as the play call in onResume, so music paused here is resumed on return.
        // Speech output is also stopped.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true) && musicService != null
                && ForgingState.getInstance().stage != 6
                && ForgingState.getInstance().stage != 5) {
            musicService.pauseBackground();
        }
        CoachApplication.getInstance().stopSpeaking();
    }

}
