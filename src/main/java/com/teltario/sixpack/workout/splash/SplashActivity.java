/*
 * Shows the launch layout and decides how it ends: with an opening interstitial ad or after a
 * countdown. The presenter's start makes the model begin a countdown and then call showSplashAd. A
 * roll against the configured openapp frequency picks the ad path; otherwise the presenter swaps
 * in a shorter countdown. Whichever comes first, an ad callback, the countdown reaching zero or a
 * FinishEvent, finishes the screen.
 */
package com.teltario.sixpack.workout.splash;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.ads.InterstitialAds;
import com.teltario.sixpack.workout.coach.CoachMvpActivity;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.squareup.otto.Subscribe;

/**
 * Description: 启动页，添加广告
 */
public class SplashActivity extends CoachMvpActivity implements SplashContract.SplashView {

    @BindView(R.id.splash_layout)
    RelativeLayout mSplashLayout;
    /**
     * Built in bindPresenter from the openapp_inter ad unit array. It is destroyed and nulled in
     * onDestroy, and the onLoaded callback checks it before showing.
     */
    private InterstitialAds interstitialAds;
    
    /**
     * Back presses only reach the default handling while this is true; it starts true.
     */
    private boolean backEnabled = true;


    @Override
    protected final int getLayoutId() {
        return R.layout.act_launcher;
    }

    @Override
    protected final void bindPresenter() {
        super.bindPresenter();
        // showSplashAd calls load on this field without a null check, so it must exist before the
        // presenter asks for the ad.
        interstitialAds = new InterstitialAds(this, getResources().getStringArray(R.array.openapp_inter));
    }

    @Override
    protected final void initData() {
        hideNavigationBar(this);
        showFollowOnStop = false;
        showSplashOnReturn = false;
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new SplashPresenterImpl();
    }

    @Override
    public final void finishScreen() {
        finish();
    }

    @Override
    public final void showSplashAd() {
        // rollChance decides on each launch whether to try an ad at all, using openappFrequency
        // from the app-wide ad config.
        if (AdsConfig.rollChance(CoachApplication.getAdConfig().openappFrequency)){
            interstitialAds.load(
                    new InterstitialAds.InterstitialListener() {
                        @Override
                        public final void onLoaded() {
                            // A loaded ad takes over the screen, so the running countdown is
                            // cancelled to stop it closing the splash under the ad.
                            if (presenter != null){
                                ((SplashContract.SplashPresenter) presenter).cancelTimer();
                            }
                            // The field is null once onDestroy has run, so an ad that loads late
                            // is not shown on a destroyed screen.
                            if (null != interstitialAds){
                                interstitialAds.show();
                            }
                        }

                        @Override
                        public final void onClosed() {
                            if (presenter != null){
                                finish();
                            }
                        }

                        @Override
                        public final void onFailed() {
                            // On failure the timer is cancelled and the screen closes straight
                            // away rather than waiting out the countdown.
                            if (presenter != null){
                                ((SplashContract.SplashPresenter) presenter).cancelTimer();
                                finish();
                            }
                        }
                    }
            );
        }
        else{
            // No ad this time: the presenter replaces the longer countdown with the shorter one,
            // so the splash still closes on its own.
            if(presenter != null){
                ((SplashContract.SplashPresenter) presenter).scheduleFinishLater();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(backEnabled){
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the ad and nulling the field also stops a later onLoaded from calling show.
        if(null != interstitialAds){
            interstitialAds.destroy();
            interstitialAds = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Any FinishEvent delivered on the Otto bus closes the splash, whatever stage the ad or timer
     * has reached.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
