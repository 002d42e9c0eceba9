/*
 * Rest screen shown between actions inside ForgingMain. The rest length and next action are read
 * from the shared ForgingState, and a CountdownPresenter drives the timer while the circle view
 * shows the same seconds. Pausing stops the presenter timer; resuming restarts it from
 * remainingSeconds, which each tick keeps current, and adding time restarts it with 20 more
 * seconds. Countdown end and skip both go through the activity's back handling. This fragment's
 * onBackPressed speaks a stop line unless the countdown finished, then posts a
 * RestartWorkoutEvent. The native ad held by the activity is shown here when ready and reloaded
 * when the fragment is destroyed.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.events.RestartWorkoutEvent;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.MusicCommandEvent;
import com.teltario.sixpack.workout.coach.BaseCoachFragment;
import com.teltario.sixpack.workout.coach.MvpContract.MvpPresenter;
import com.teltario.sixpack.workout.config.IconPaths;
import com.teltario.sixpack.workout.data.course.SportsActionRepository;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.forging.contract.CountdownContract;
import com.teltario.sixpack.workout.forging.presenter.CountdownPresenterImpl;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.session.ForgingViewUtils;
import com.teltario.sixpack.workout.forging.widget.CircleProgressAndTextView;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.teltario.sixpack.workout.util.TtsLocaleHelper;

public class ForgingRest extends BaseCoachFragment  implements com.a.a.a.b_2, CountdownContract.CountdownView {
    /**
     * True only after the countdown ran out; onBackPressed then skips the stop announcement.
     */
    private boolean finished;
    private int totalSeconds = 0;
    /**
     * Updated on every tick by showCountdown; onAddTime and onResume restart from it.
     */
    private int remainingSeconds = 0;
    private SportsAction nextAction;

    @BindView(R.id.tv_next_action_info) TextView mNextActionTv;
    @BindView(R.id.tv_workout_rest_progress) CircleProgressAndTextView mCircleProgressTv;
    @BindView(R.id.fiv_action) ImageView mActionFiv;
    @BindView(R.id.iv_music_switch) ImageView mMusicSwitchIv;
    @BindView(R.id.native_layout) FrameLayout mNativeLayout;

    @Override
    public final void onCountdownFinished() {
        // Set before calling the activity so the stop speech in onBackPressed is skipped for a
        // natural end.
        finished = true;
        ((ForgingMain) getActivity()).onBackPressed();
    }

    @Override
    public final void showCountdown(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
        // Shown as the number followed by a double quote, e.g. 15 becomes 15".
        mCircleProgressTv.setText(remainingSeconds + "\"");
    }

    @Override
    public final void showText(String tts) {
        CoachApplication.getInstance().speak(tts);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.frag_workout_rest;
    }

    @Override
    protected final void initData() {
        super.initData();
        // The rest length is read from restSeconds in the shared state; remaining time starts
        // equal to it.
        this.totalSeconds = ForgingState.getInstance().restSeconds;
        this.nextAction = ForgingState.getInstance().nextAction;
        this.remainingSeconds = this.totalSeconds;
    }

    @Override
    protected final void onEnterPage() {
        // The start announcement is spoken only when the TTS locale is English.
        if (TtsLocaleHelper.isEnglish()) {
            CoachApplication.getInstance().speak(TtsLocaleHelper.getTtsString(R.string.tts_workout_rest_start));
        }
        ((CountdownContract.CountdownPresenter) this.presenter).startCountdown(this.totalSeconds);
        this.mCircleProgressTv.startCountDown(this.totalSeconds);
        this.mCircleProgressTv.setText(this.totalSeconds + "\"");
        // Any exception while filling the next-action views or showing the ad is swallowed,
        // leaving later views unfilled.
        try {
            // actionNumber + 1 is shown as the position, so an actionNumber of 2 with an
            // actionCount of 10 passes "3" and "10".
            String nextActionInfo = ResourceHelper.getFormattedString(R.string.forging_rest_next_action_name,
                    String.valueOf(ForgingState.getInstance().actionNumber + 1),
                    String.valueOf(ForgingState.getInstance().actionCount),
                    SportsActionRepository.getActionName(this.nextAction.getActionId()));
            this.mNextActionTv.setText(nextActionInfo);
            Bitmap imageBitmap = ObjectUtils.loadAssetBitmap(IconPaths.buildIconPath(this.nextAction.getImagePath()));
            this.mActionFiv.setImageBitmap(imageBitmap);
            ForgingViewUtils.updateMusicIcon(this.mMusicSwitchIv);
            ForgingMain activity = (ForgingMain) getActivity();
            ViewGroup nativeLayout = this.mNativeLayout;
            // The ad is shown only if already loaded; restNativeShown tells onDestroy to reload
            // it.
            if (activity.restNative.isReady()) {
                nativeLayout.setVisibility(View.VISIBLE);
                activity.restNative.show(nativeLayout);
                activity.restNativeShown = true;
            }
        } catch (Exception ignored) { }
    }

    @Override
    public final Context getViewContext() {
        return getActivity();
    }

    @Override
    protected final MvpPresenter createPresenter() {
        return new CountdownPresenterImpl();
    }

    @Override
    public final boolean onBackPressed() {
        if (!finished) {
            CoachApplication.getInstance()
                    .speak(TtsLocaleHelper.getTtsString(R.string.tts_workout_rest_stop));
        }
        // Posted whether or not the countdown finished.
        EventBusHelper.post(new RestartWorkoutEvent(0));
        return false;
    }

    @OnClick({R.id.add_time})
    public void onAddTime() {
        // Adds 20 seconds to what is left, e.g. 7 becomes 27, and both presenter and circle
        // restart from 27.
        this.remainingSeconds = 20 + this.remainingSeconds;
        ((CountdownContract.CountdownPresenter) this.presenter).startCountdown(this.remainingSeconds);
        this.mCircleProgressTv.startCountDown(this.remainingSeconds);
        this.mCircleProgressTv.setText(this.remainingSeconds + "\"");
    }

    @Override
    public void onDestroy() {
        ((CountdownContract.CountdownPresenter) this.presenter).onDestroy();
        super.onDestroy();
        ForgingMain activity = (ForgingMain) getActivity();
        // Only a shown ad is reloaded, and the flag is cleared so the next rest screen starts
        // fresh.
        if (activity.restNativeShown) {
            activity.restNative.reload();
            activity.restNativeShown = false;
        }
    }

    @OnClick(R.id.iv_music_switch)
    public void onMusicSwitch() {
        PrefsManager prefs = PrefsManager.getInstance();
        // The stored toggle defaults to true when unset; MusicCommandEvent carries the new state, 1
        // for on and 0 for off.
        if (prefs.getBoolean("MusicStatic", true)) {
            prefs.putBoolean("MusicStatic", false);
            this.mMusicSwitchIv.setSelected(false);
            EventBusHelper.post(new MusicCommandEvent(0));
            return;
        }
        prefs.putBoolean("MusicStatic", true);
        this.mMusicSwitchIv.setSelected(true);
        EventBusHelper.post(new MusicCommandEvent(1));
    }

    @Override
    public void onPause() {
        super.onPause();
        ((CountdownContract.CountdownPresenter) this.presenter).stopCountdownTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CountdownContract.CountdownPresenter) this.presenter).startCountdown(this.remainingSeconds);
        this.mCircleProgressTv.startCountDown(this.remainingSeconds);
        this.mCircleProgressTv.setText(this.remainingSeconds + "\"");
    }

    @OnClick(R.id.view_skip)
    public void onSkip() {
        ((ForgingMain) getActivity()).onBackPressed();
    }
}
