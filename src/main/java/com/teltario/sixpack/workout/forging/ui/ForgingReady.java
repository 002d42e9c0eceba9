/*
 * Runs one workout screen: it shows the action at the 1-based position ForgingState.actionNumber
 * in the course's action list, plays its ready countdown and per-tick progress, and hands off to
 * the pages that ForgingState.getPageClass returns. The ActionCountdownPresenter calls back into
 * showCountdown, clearCountdown, onActionTick and showElapsed. This fragment reads and writes the
 * shared ForgingState singleton (actionNumber, actionTicks, stage, rest and next-action fields),
 * which the other pages also use. onActionTick relies on currentAction and timeBased, and
 * showAction sets both, so showAction has to run first. Pausing stops music, speech and the
 * presenter; a RestartWorkoutEvent then either advances or resumes, and both paths go through
 * showAction.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.ads.InterstitialAds;
import com.teltario.sixpack.workout.coach.BaseCoachFragment;
import com.teltario.sixpack.workout.coach.DismissListener;
import com.teltario.sixpack.workout.coach.MvpContract.MvpPresenter;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.RestartWorkoutEvent;
import com.teltario.sixpack.workout.events.MusicCommandEvent;
import com.teltario.sixpack.workout.forging.contract.ActionContract;
import com.teltario.sixpack.workout.forging.presenter.ActionCountdownPresenter;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.session.ForgingViewUtils;
import com.teltario.sixpack.workout.forging.widget.ProgressLine;
import com.teltario.sixpack.workout.forging.widget.ReadyDialog;
import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.teltario.sixpack.workout.util.ActionAnimations;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.teltario.sixpack.workout.util.TtsLocaleHelper;
import com.teltario.sixpack.workout.util.tracking.EventTracker;
import com.lib.ui.click.ClickChecker;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view. The fields below hold the bound views and the state of the action
 * now on screen.
 */
public class ForgingReady extends BaseCoachFragment
        implements com.a.a.a.b_2, ActionContract.ActionView {

    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_ready_countdown)
    TextView mActionCountDownTv;
    @BindView(R.id.txt_workout_progress)
    TextView mWorkoutProgressTv;
    @BindView(R.id.tv_workout_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.progress_workout)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_ready_music_switch)
    ImageView mMusicSwitchIv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * Frame animation for currentAction. showAction replaces it and onDestroy stops it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * True while the three-second auto-dismiss of backDialog is pending, so repeated back presses
     * do not queue another timer. It is cleared when the timer fires or in onPause.
     */
    private boolean exitScheduled;
    /**
     * Makes pauseWorkout(true) open the pause page only once. It stays set until
     * onRestartWorkoutEvent clears it.
     */
    private boolean pauseSent;
    private ReadyDialog backDialog;
    /**
     * Set by showAction when the action has a non-blank unit. It chooses the spoken 3-2-1
     * countdown over voicing each rep, and stage 2 over stage 3.
     */
    private boolean timeBased;
    SportsAction currentAction;
    /**
     * Holds the back dialog's auto-dismiss subscription so onPause can cancel it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_workout_ready;
    }

    @Override
    public void showElapsed(String workoutTotalTime) {
        mTotalTimeTv.setText(workoutTotalTime);
    }

    @Override
    protected void initView() {

        super.initView();

        // actions comes from the base class. Only a non-empty list feeds the progress calculation
        // and sets actionCount, which advanceAction uses as the upper bound for actionNumber.
        if (ObjectUtils.isNotEmptyCollection(actions)) {
            ((ActionContract.ActionPresenter) presenter).calculateProgress(actions);
            ForgingState.getInstance().actionCount = actions.size();
        }
    }

    @Override
    protected void initData() {
        // Starts the current action with actionTicks reset to zero before the back dialog is
        // built.
        showAction(true);
        backDialog = new ReadyDialog();
        // When the dialog closes, the host is told about it; the cast assumes the host is
        // ForgingMain.
        backDialog.dismissListener = new DismissListener() {
            @Override
            public void onDismissed() {
                ((ForgingMain) getActivity()).onBackDialogDismissed();
            }
        };
        // Button presses inside the dialog go to a ReadyActionListener that holds this fragment.
        backDialog.listener = new ReadyActionListener(this);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    // Switches from the countdown label to the running action
    @Override
    public void clearCountdown() {
        // Hides the countdown label and shows the progress text. It then restarts the frame
        // animation and starts the presenter's action timer for currentAction.
        mActionCountDownTv.setVisibility(View.INVISIBLE);
        mWorkoutProgressTv.setVisibility(View.VISIBLE);
        restartAnimation();
        ((ActionContract.ActionPresenter) presenter).startActionTimer(currentAction);

        // Update the workout stage for the running action
        ForgingState.getInstance().stage = timeBased ? 2 : 3;
    }

    // If the user clicks on the image of the current action, we launch the video with details about that action
    @OnClick(R.id.img_action)
    public void gotoActionDetails() {
        // Passing false stops music, speech and the presenter and sets stage 5, without opening
        // the pause page while the video plays. A later SHOW_PAUSE message then opens the page.
        pauseWorkout(false);
        Context context = getActivity();
        String videoPath = currentAction.getVideoPath();
        // The video path is appended to the vnd.youtube scheme. If no app handles that intent,
        // ActivityNotFoundException sends the same path to the web URL instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoPath));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Fall back to the browser when no YouTube app is installed
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + videoPath)));
        }
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Every presenter call in this class casts this object to ActionContract.ActionPresenter.
        return new ActionCountdownPresenter();
    }

    // Method used to say a String using TTS
    @Override
    public void showText(String toSpeak) {
        // Hands the text to the application-wide speech engine.
        CoachApplication.getInstance().speak(toSpeak);
    }

    // Shows the label for the given step of the ready countdown
    @Override
    public void showCountdown(int stage) {
        // Each call resets the progress bar to 0. Stages 4, 3 and 2 show the digits 3, 2 and 1,
        // stage 1 shows the go string and stage 0 hides the label. A descending run of calls from
        // 4 to 0 therefore reads 3, 2, 1, go, then blank.
        mWorkoutProgressTv.setVisibility(View.INVISIBLE);
        mProgressBar.setProgress(0);
        TextView actionCount = mActionCountDownTv;
        Context context = actionCount.getContext();
        switch (stage) {
            case 0:
                actionCount.setVisibility(View.INVISIBLE);
                break;
            case 1:
                actionCount.setText(context.getString(R.string.workout_go_count_down));
                actionCount.setVisibility(View.VISIBLE);
                // The go string uses 56, the digits use 76 and the ready text uses 34.
                actionCount.setTextSize(56.0F);
                ForgingViewUtils.playEnterAnimation(actionCount);
                break;
            case 2:
                actionCount.setText("1");
                actionCount.setVisibility(View.VISIBLE);
                actionCount.setTextSize(76.0F);
                ForgingViewUtils.playEnterAnimation(actionCount);
                break;
            case 3:
                actionCount.setText("2");
                actionCount.setVisibility(View.VISIBLE);
                actionCount.setTextSize(76.0F);
                ForgingViewUtils.playEnterAnimation(actionCount);
                break;
            case 4:
                actionCount.setText("3");
                actionCount.setVisibility(View.VISIBLE);
                actionCount.setTextSize(76.0F);
                ForgingViewUtils.playEnterAnimation(actionCount);
                break;
            case 5:
            case 10:
                actionCount.setText(context.getString(R.string.workout_ready_count_down));
                actionCount.setVisibility(View.VISIBLE);
                actionCount.setTextSize(34.0F);
                // Only this case resets alpha and scale to 1, and it plays no enter animation.
                actionCount.setAlpha(1.0F);
                actionCount.setScaleX(1.0F);
                actionCount.setScaleY(1.0F);
                break;
            default:
                break;
        }
    }

    // Called once per tick: animates the progress, voices the count and, once the action is over,
    // moves on to the next action, the rest page or the completion page
    @Override
    public void onActionTick() {

        // actionTicks is the seconds (or reps) counted so far for the current action. It is
        // compared against getTime() below.
        int countdownSeconds = ForgingState.getInstance().actionTicks;

        // Suppose getTime() is 30. Ticks 1 to 30 update the bar, speech and text. Tick 31 posts
        // MusicCommandEvent(4), but only for time-based actions. From tick 32 on, the action is
        // finished. A rep-based action does nothing at 31.
        if (countdownSeconds <= currentAction.getTime()) {
            // Animate the progress bar towards the current second
            ValueAnimator seekBarAnimator = ValueAnimator.ofInt(mProgressBar.getProgress(), countdownSeconds * 1000);
            seekBarAnimator.addUpdateListener(new ProgressUpdateListener(this));
            seekBarAnimator.setInterpolator(new LinearInterpolator());
            seekBarAnimator.setDuration(currentAction.getDuration());
            seekBarAnimator.start();

            // With getTime() 30, this speaks the countdown string at 26, "3" at 28, "2" at 29 and
            // "1" at 30. Every other tick, including 27, posts MusicCommandEvent(6) instead.
            // Rep-based actions voice every count.
            if (timeBased) {
                if (countdownSeconds == currentAction.getTime()) {
                    showText(Integer.toString(1));
                } else if (countdownSeconds == currentAction.getTime() - 1) {
                    showText(Integer.toString(2));
                } else if (countdownSeconds == currentAction.getTime() - 2) {
                    showText(Integer.toString(3));
                } else if (countdownSeconds == currentAction.getTime() - 4) {
                    showText(TtsLocaleHelper.getTtsString(R.string.tts_workout_countdown_3_s));
                } else {
                    EventBusHelper.post(new MusicCommandEvent(6));
                }
            } else {
                showText(Integer.toString(countdownSeconds));
            }
            // Refreshes the progress text with the current count against getTime().
            ForgingViewUtils.setActionCountFormatted(mWorkoutProgressTv, countdownSeconds, currentAction.getTime(), timeBased);
        } else if (countdownSeconds == currentAction.getTime() + 1 && timeBased) {
            EventBusHelper.post(new MusicCommandEvent(4));
        } else if (countdownSeconds > currentAction.getTime() + 1) {
            // Each finished action is counted once, here, whatever branch follows.
            ForgingState.getInstance().completedActions++;
            boolean completedSeries;
            boolean exerciseComplete;

            // actionNumber is the 1-based position of the current action, so being equal to the
            // list size means the last action has just finished.
            completedSeries = ObjectUtils.isEmptyCollection(actions) || ForgingState.getInstance().actionNumber == actions.size();

            // The last action in the list has just ended, or the list is empty.
            if (completedSeries) {
                // Posts the plain string CLOSE_WINDOW on the bus. The music event goes out only
                // when the music preference is on.
                EventBusHelper.post("CLOSE_WINDOW");
                if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
                    EventBusHelper.post(new MusicCommandEvent(2));
                }
                ((ActionContract.ActionPresenter) presenter).onDestroy();

                // Show the completion page
                hostActivity.showFragment(ForgingState.getInstance().getPageClass(6), true);
            } else {

                // A rest of 0 skips the rest page.
                exerciseComplete = currentAction.getRest() == 0;

                if (exerciseComplete) {
                    // No rest after this action: go straight to the next one
                    advanceAction();
                } else {
                    // Store the rest time and the next action, then show the rest page
                    ForgingState.getInstance().restSeconds = currentAction.getRest();
                    if (ObjectUtils.isNotEmptyCollection(actions)) {
                        // Because actionNumber is 1-based, it is the 0-based index of the next
                        // action. For example, at position 2 the current action is index 1 and the
                        // next is index 2.
                        SportsAction nextAction = actions.get(ForgingState.getInstance().actionNumber);
                        ForgingState.getInstance().nextAction = nextAction;
                    }
                    // nextAction is the element at index actionNumber, so the rest page can show
                    // what comes next.
                    hostActivity.showFragment(ForgingState.getInstance().getPageClass(4), true);
                }
            }
        }

        // Runs after every branch. If advanceAction ran, showAction has already replaced
        // currentAction and reset actionTicks, so the line reflects the new action at zero.
        ForgingViewUtils.updateProgress(mProgressLine, ForgingState.getInstance().actionNumber, ForgingState.getInstance().actionTicks, currentAction.getTime());
    }

    /**
     * Both modes stop music (if it is on), speech and the presenter. With immediate, the pause
     * page opens at most once per pauseSent cycle. Without it, only stage 5 is recorded, for
     * onShowBanner to act on later.
     */
    private void pauseWorkout(boolean immediate) {
        boolean isMusicOpen = PrefsManager.getInstance().getBoolean("MusicStatic", true);
        if (isMusicOpen) {
            EventBusHelper.post(new MusicCommandEvent(0));
        }
        // 停止所有的音效
        CoachApplication.getInstance().stopSpeaking();

        ((ActionContract.ActionPresenter) presenter).onDestroy();

        if (immediate) {
            if (!pauseSent) {
                pauseSent = true;
                hostActivity.showFragment(ForgingState.getInstance().getPageClass(5), true);
            }
        } else {
            ForgingState.getInstance().stage = 5;
        }
    }

    /**
     * AnimationDrawable.start() has no effect on a running animation, so stopping it first makes
     * start() begin again.
     */
    private void restartAnimation() {
        if (ObjectUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
    }

    /**
     * Shows the action at position actionNumber. With isNext it starts a fresh countdown from
     * zero. Otherwise it resumes the action in place. Any exception, including an index outside
     * the list, clears the course and ends the activity.
     */
    private void showAction(boolean isNext) {
        try {
            // actionNumber is 1-based, so position 1 reads index 0. A value of 0, or one past the
            // list, throws and lands in the catch below.
            currentAction = actions.get(ForgingState.getInstance().actionNumber - 1);
            Logger.logVerbose(simpleName, currentAction.toString());
            if (isNext) {
                // A new action counts from zero. The resume path below keeps actionTicks, so
                // counting continues where it stopped.
                ForgingState.getInstance().actionTicks = 0;
                ((ActionContract.ActionPresenter) presenter).announceAction(currentAction, actions.size());
            } else {
                // Resuming skips the countdown: clearCountdown restarts the presenter's action
                // timer right away for the currentAction just read.
                clearCountdown();
            }
            ((ActionContract.ActionPresenter) presenter).startWorkoutClock();
            // A time-based action gets a fixed 1000 ms duration, so each tick's bar animation
            // lasts one second. Rep-based actions keep their own duration.
            timeBased = ObjectUtils.isNotBlank(currentAction.getUnit());
            if (timeBased) {
                currentAction.setDuration(1000);
            }
            // Publishes the action to ForgingState so the other pages can read it.
            ForgingState.getInstance().currentAction = currentAction;
            animationDrawable = ActionAnimations.loadFrameAnimation(currentAction);
            mActionAnimIv.setImageDrawable(animationDrawable);
            restartAnimation();
            ForgingViewUtils.setDescription(mActionTitleTv, currentAction.getActionId());
            // The progress text starts at 1 of getTime().
            ForgingViewUtils.setActionCountFormatted(mWorkoutProgressTv, 1, currentAction.getTime(), timeBased);
            ForgingViewUtils.setActionCount(mActionCountTv, ForgingState.getInstance().actionNumber, actions.size());
            ForgingViewUtils.updateProgress(mProgressLine, ForgingState.getInstance().actionNumber, ForgingState.getInstance().actionTicks, currentAction.getTime());
            ForgingViewUtils.updateNavButtons(mLastView, mNextView, ForgingState.getInstance().actionNumber, actions.size());
            ForgingViewUtils.updateMusicIcon(mMusicSwitchIv);

            // The banner is shown only if the host reports one ready.
            ForgingMain activity = (ForgingMain) getActivity();
            if (activity.isBannerReady()) {
                activity.showPrimaryBanner(mBannerLayout);
            }
        } catch (Exception e) {
            // On any failure, the course actions and session state are wiped before the activity
            // closes.
            CurrentCourse.getInstance().clearActions();
            ForgingState.getInstance().reset();
            getActivity().finish();
        }
    }

    /**
     * actionNumber is capped at actionCount. On the last action this shows the same action
     * again rather than moving past the end.
     */
    private void advanceAction() {
        ((ActionContract.ActionPresenter) presenter).stopActionTimer();

        // With 5 actions, position 5 stays at 5, so showAction(true) below replays the last action
        // from zero.
        if (ForgingState.getInstance().actionNumber < ForgingState.getInstance().actionCount) {
            ForgingState.getInstance().actionNumber++;
        }

        // Runs after showAction, so the check below sees the position that is now on screen.
        showAction(true);

        // Preload the interstitial ad once the last action is reached
        if (ForgingState.getInstance().actionNumber == ForgingState.getInstance().actionCount) {
            ForgingMain activity = (ForgingMain) getActivity();
            // Only on a roll against completeFrequency, and only when an ad manager exists but is
            // not ready. It loads through the manager's own listener, and only if the manager has
            // an interstitialAd.
            if (AdsConfig.rollChance(CoachApplication.getAdConfig().completeFrequency)
                    && activity.interstitialAds != null && !activity.interstitialAds.isReady()) {
                InterstitialAds adsManager = activity.interstitialAds;
                if (adsManager.interstitialAd != null) {
                    adsManager.load(adsManager.listener);
                }
            }
        }
    }

    /**
     * MusicCommandEvent(1) restarts music, matching the pause (0) that pauseWorkout posts.
     */
    private void resumeWorkout() {
        // Restores the running stage that clearCountdown also sets, before music restarts and
        // showAction resumes the action without resetting ticks.
        ForgingState.getInstance().stage = timeBased ? 2 : 3;

        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
            EventBusHelper.post(new MusicCommandEvent(1));
        }

        showAction(false);
    }

    @Override
    public boolean onBackPressed() {
        // Handles back only on page 1 and returns true to consume it. Any other page returns
        // false, leaving back to the caller.
        ForgingMain forgingMain = (ForgingMain) getActivity();

        if (forgingMain.getCurrentPage() == 1) {

            boolean remind = false;
            // Expects an array of hour and minute. The reminder text is chosen only when the
            // current time is strictly earlier. For a reminder at 18:30, the time 18:10 qualifies
            // but 18:30 and 19:05 do not.
            int[] time = ReminderClassRepository.getEarliestTime();
            if (time != null && time.length == 2) {
                Calendar calendar = Calendar.getInstance();
                int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                if (hourOfDay < time[0]) {
                    remind = true;
                } else if (hourOfDay == time[0]) {
                    int minuteOfHour = calendar.get(Calendar.MINUTE);
                    if (minuteOfHour < time[1]) {
                        remind = true;
                    }
                }
            }
            if (remind) {
                backDialog.setAboveText(ResourceHelper.getFormattedString(
                        R.string.workout_back_dialog_two_btn,
                        ReminderClassRepository.formatEarliestTime()));
            } else {
                backDialog.setAboveText(CoachApplication.getInstance().getString(R.string.workout_back_dialog_one_btn));
            }
            backDialog.setContent(CoachApplication.getInstance().getString(R.string.workout_back_dialog_content));
            backDialog.showDialog(getFragmentManager());
            // The delay runs on the io scheduler and the dismiss runs on the main thread. The flag
            // stops a second back press from stacking another timer.
            if (!exitScheduled) {
                exitScheduled = true;
                // Dismiss the back dialog automatically after three seconds
                io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.just("")
                        .delay(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public final void accept(Object value) throws Exception {
                                // The flag is cleared even if the dialog is already gone, so the
                                // next back press can schedule again.
                                exitScheduled = false;
                                if (backDialog != null && backDialog.isAdded()) {
                                    backDialog.dismiss();
                                }
                            }
                        });
                // Stored so onPause can cancel a pending dismiss.
                disposables.add(disposable);
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onRestartWorkoutEvent(RestartWorkoutEvent message) {
        // Clearing this lets the next pause open the pause page again.
        pauseSent = false;

        // Reset our stage back to the normal starting place
        ForgingState.getInstance().stage = timeBased ? 2 : 3;

        int whichButton = message.code;

        // Code 0 moves to the next action, and codes 1 and 2 both resume the current one. Any
        // other code only resets the stage and pauseSent.
        if (whichButton == 0) {
            advanceAction();
        } else if (whichButton == 1) {
            resumeWorkout();
        } else if (whichButton == 2) {
            resumeWorkout();
        }
    }

    // Shows the banner or pauses the workout when the matching bus message arrives
    @SuppressWarnings("unused")
    @Subscribe
    public void onShowBanner(String eventMessage) {
        // String events share the bus. SHOW_PAUSE acts only in stage 5, which pauseWorkout(false)
        // sets, and then opens the pause page through pauseWorkout(true).
        if (TextUtils.equals(eventMessage, "TYPE_SHOW_BANNER")) {
            ((ForgingMain) getActivity()).showPrimaryBanner(mBannerLayout);
        } else if (TextUtils.equals(eventMessage, "SHOW_PAUSE")) {
            if (ForgingState.getInstance().stage == 5) {
                pauseWorkout(true);
            }
        }

    }

    @OnClick(R.id.btn_action_switch_last)
    public void onClickLastAction() {
        // Rapid repeat taps are ignored. The timer is stopped before the position changes, and
        // showAction(true) restarts the chosen action from zero.
        if (!ClickChecker.isFastClick(getActivity())) {

            ((ActionContract.ActionPresenter) presenter).stopActionTimer();

            // The position is 1-based, so it stops at the first action.
            if (ForgingState.getInstance().actionNumber > 1) {
                ForgingState.getInstance().actionNumber--;
            }

            showAction(true);
        }
    }

    @OnClick(R.id.btn_action_switch_next)
    public void onClickNextAction() {
        // Moving forward uses the same path as finishing an action with no rest, including the cap
        // at the last action.
        if (!ClickChecker.isFastClick(getActivity())) {
            advanceAction();
        }
    }

    @OnClick(R.id.layout_pause)
    public void onClickWorkoutPause() {
        String eventTypeString = "click_pause";

        // Records the click before opening the pause page.
        EventTracker.dispatch(eventTypeString);
        pauseWorkout(true);
        getActivity();
    }

    @Override
    public void onDestroy() {
        // Stops the animation and the presenter, so no further callbacks reach a destroyed
        // fragment.
        if (ObjectUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        ((ActionContract.ActionPresenter) presenter).onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.iv_ready_music_switch)
    public void onMusicSwitch() {
        // Music defaults to on. MusicCommandEvent(0) and (1) are the same pause and resume
        // messages used elsewhere.
        boolean music_status = PrefsManager.getInstance().getBoolean("MusicStatic", true);
        // The preference defaults to on. The icon's selected state follows it, and the pause or
        // resume music event goes out with each toggle.
        if (music_status) {
            PrefsManager.getInstance().putBoolean("MusicStatic", false);
            mMusicSwitchIv.setSelected(false);
            EventBusHelper.post(new MusicCommandEvent(0));
        } else {
            PrefsManager.getInstance().putBoolean("MusicStatic", true);
            mMusicSwitchIv.setSelected(true);
            EventBusHelper.post(new MusicCommandEvent(1));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Outside stages 6 and 4, leaving the screen pauses quietly by setting stage 5, without
        // opening the pause page.
        if (ForgingState.getInstance().stage != 6) {
            if (ForgingState.getInstance().stage != 4) {
                pauseWorkout(false);
            }
        }
        // Cancels the back dialog and its pending auto-dismiss, since the subscription is cleared
        // with the rest of the disposables.
        exitScheduled = false;
        if (backDialog != null && backDialog.isAdded()) {
            backDialog.dismiss();
        }
        disposables.clear();
    }

    /**
     * Saves the partial workout as an unfinished CourseRecord, then clears the course and session
     * and closes the activity.
     */
    final void finishWorkout() {

        CoachApplication.setReady(true);
        Logger.logVerbose("workoutmain", "" + CoachApplication.isReady());
        getActivity();

        CourseRecord record = ForgingState.getInstance().courseRecord;
        // The record stores time in milliseconds, so 300 workout seconds become 300000.
        record.setTime(ForgingState.getInstance().workoutSeconds * 1000L);

        // Calories (rough estimate)
        double calories = ((double) ForgingState.getInstance().calories / (double) ForgingState.getInstance().courseTime) * ForgingState.getInstance().workoutSeconds;
        // Calories are pro-rated by elapsed time. For 200 calories over a 600 s course with 300 s
        // done, the result is 100.0. For 100.4, the session shows 101 (ceil) while the record
        // stores 100 (truncated). A courseTime of 0 gives a non-finite double rather than an
        // exception.
        ForgingState.getInstance().burnedCalories  = (int) Math.ceil(calories);
        Logger.logVerbose("WorkoutComplete -- calculateCalories", "Calories == " + calories);

        record.setCalories((int) calories);
        record.setFinish(false);
        long courseType = record.getCourseType();
        record.setCourseType(courseType);

        ForgingState.getInstance().courseRecord = record;

        // The record is saved before the session state is reset, because reset may clear the
        // courseRecord reference.
        CourseRecordRepository.saveRecord(record);
        CurrentCourse.getInstance().clearActions();
        ForgingState.getInstance().reset();
        getActivity().finish();
    }
}
