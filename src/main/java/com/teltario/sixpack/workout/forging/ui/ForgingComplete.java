/*
 * Shows the end-of-workout page inside the ForgingMain activity. On entry it leaves fullscreen,
 * shows any interstitial that is ready, moves the host's banner into its own container, speaks a
 * completion line and fills the stats from the shared ForgingState singleton. The presenter then
 * feeds data back through the TrainingView callbacks (showSummary, showExp, showTime,
 * showReminderVisibility), and each of them writes into the bound views. ForgingState.course must
 * stay set while the page is live. When it is null on entry, or the presenter fails to start, the
 * page clears CurrentCourse and ForgingState and finishes the activity. Closing by the toolbar or
 * by back saves the reminder, opens ForgingRecording and resets that same shared state.
 */
package com.teltario.sixpack.workout.forging.ui;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.ads.InterstitialAds;
import com.teltario.sixpack.workout.coach.BaseCoachFragment;
import com.teltario.sixpack.workout.coach.DismissListener;
import com.teltario.sixpack.workout.coach.CoachActivity;
import com.teltario.sixpack.workout.coach.MvpContract.MvpPresenter;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.forging.contract.TrainingContract;
import com.teltario.sixpack.workout.forging.model.TrainingSummary;
import com.teltario.sixpack.workout.forging.presenter.WorkoutCompletePresenter;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.session.ForgingViewUtils;
import com.teltario.sixpack.workout.main.model.DayProgress;
import com.teltario.sixpack.workout.settings.view.ShareCardView;
import com.teltario.sixpack.workout.slim.view.AddWeightDialog;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.DisposeHelper;
import com.teltario.sixpack.workout.util.ImageUtils;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.teltario.sixpack.workout.util.ShareUtils;
import com.teltario.sixpack.workout.util.tracking.EventTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ForgingComplete extends BaseCoachFragment implements com.a.a.a.b_2, InterstitialAds.InterstitialListener,
        DismissListener, TrainingContract.TrainingView {
    private int rating = 0;

    /**
     * Only reported, in onDestroyView, when it holds non-empty text.
     */
    private String difficulty;
    /**
     * Burned calories as text. It stays "0" until showSummary copies ForgingState.burnedCalories,
     * so a refreshStats before then shows zero.
     */
    private String kcal = "0";

    /**
     * The pending share-card save scheduled in showSummary, released in onDestroyView.
     */
    private io.reactivex.disposables.Disposable timerDisposable;
    private String actionName = "";
    private int groupIndex = 0;
    private int initialGroup = 0;
    private int lastIncrement = 0;
    private int totalIncrement = 0;
    private boolean weightUpdated = false;
    /**
     * Copied from summary.isTodayFirst. onClose passes it to ForgingRecording only on the course's
     * final day.
     */
    private boolean startWithAnimation;

    @BindView(R.id.txt_time)
    TextView mCompleteTimeTv;
    @BindView(R.id.txt_group)
    TextView mCompleteGroupTv;
    @BindView(R.id.txt_kcal)
    TextView mCompleteKcalTv;
    @BindView(R.id.share_card)
    ShareCardView mShareCard;
    @BindView(R.id.complete_type_tet)
    TextView mCompleteTypeTet;
    @BindView(R.id.complete_day_tet)
    TextView mCompleteDayTet;
    @BindView(R.id.reminder_layout)
    RelativeLayout mReminderLayout;
    @BindView(R.id.reminder_time)
    TextView mReminderTime;
    @BindView(R.id.complete_reminder_switch)
    SwitchCompat mCompleteReminderSwitch;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * Dereferences ForgingState.course without a check, so it must only run while a course is set.
     * Day labels are the zero-based course id plus one, so id 4 shows as day 5. The same time and
     * kcal values go to the visible stats and to the share card, so the saved image matches the
     * screen.
     */
    private void refreshStats() {
        mCompleteTimeTv.setText(DateUtils.formatDuration(ForgingState.getInstance().workoutSeconds));
        mCompleteGroupTv.setText(String.valueOf(ForgingState.getInstance().completedActions));
        mCompleteKcalTv.setText(kcal);

        int courseType = ForgingState.getInstance().course.getCourseType();
        mCompleteTypeTet.setText(SportsCourseRepository.getCourseName(courseType));
        int dayIndex = ForgingState.getInstance().course.getCourseId();
        mCompleteDayTet.setText(CoachApplication.getInstance().getString(R.string.complete_completion_progress_day, dayIndex + 1));

        String day = String.valueOf(ForgingState.getInstance().course.getCourseId() + 1);
        mShareCard.mShareTitleTv.setText(ResourceHelper.getFormattedString(R.string.share_card_title, day));
        mShareCard.mShareTimeTv.setText(DateUtils.formatDuration(ForgingState.getInstance().workoutSeconds));
        mShareCard.mShareKcalTv.setText(ResourceHelper.getFormattedString(R.string.share_unit_kcal, kcal));
    }

    @OnClick(R.id.complete_current_layout)
    public void onClickCurrentLayout() {
        // Shown with an empty tag. A weight update is acknowledged separately, in onReceive.
        new AddWeightDialog().show(getFragmentManager(), "");
        EventTracker.dispatch("CLICK_COMPLETE_WEIGHT");
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new WorkoutCompletePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_workout_complete;
    }

    @Override
    protected void onEnterPage() {
        // leave fullscreen mode
        CoachActivity activity = (ForgingMain) getActivity();
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Masks out only the fullscreen bit and keeps the window's other flags. The attributes
        // must be set back on the window for the change to apply.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attributes);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ((ForgingMain) getActivity()).onWorkoutComplete();

        ((ForgingMain) getActivity()).setTransparentStatusBar(false);

        // show a loaded interstitial, reporting back to this page
        ForgingMain forgingMain = (ForgingMain) getActivity();
        // Only shows an interstitial that has already loaded. The listener is set first so its
        // callbacks reach this fragment's handlers.
        if (forgingMain.interstitialAds != null && forgingMain.interstitialAds.isReady()) {
            forgingMain.interstitialAds.listener = this;
            forgingMain.interstitialAds.show();
        }

        // move the banner into this page's layout
        if (((ForgingMain) getActivity()).isBannerReady()) {
            ForgingMain bannerHost = (ForgingMain) getActivity();
            FrameLayout mBannerLayout = this.mBannerLayout;
            // Empties both of the host's other banner containers before the banner is shown in
            // this page's container.
            if (bannerHost.primaryLayout != null) {
                bannerHost.primaryLayout.removeAllViews();
            }
            if (bannerHost.secondaryLayout != null) {
                bannerHost.secondaryLayout.removeAllViews();
            }
            // Points the host's overlayLayout at this page's container so later banner calls land
            // here.
            bannerHost.overlayLayout = mBannerLayout;
            bannerHost.overlayLayout.setVisibility(View.VISIBLE);
            bannerHost.bannerAds.show(bannerHost.overlayLayout);
        }

        // Spoken here and stopped in onStop, so leaving the page cuts the announcement off.
        String completeTts = getResources().getString(R.string.tts_workout_complete);
        CoachApplication.getInstance().speak(completeTts);

        // With no course there is nothing to summarize. The shared session is cleared and the
        // activity closed instead of calling refreshStats, which would dereference the null
        // course.
        if (ForgingState.getInstance().course == null) {
            CurrentCourse.getInstance().clearActions();
            ForgingState.getInstance().reset();

            ((ForgingMain) getActivity()).finish();
        } else {

            refreshStats();

            // A non-zero stored state turns the switch on and asks the presenter for the reminder
            // time, which comes back through showTime. On zero the switch keeps its layout
            // default.
            if (((TrainingContract.TrainingPresenter) presenter).loadReminderState() != 0) {
                mCompleteReminderSwitch.setChecked(true);
                ((TrainingContract.TrainingPresenter) presenter).loadReminderTime();
            }

        }
    }

    /**
     * The dismiss and ad callbacks take no action on this page.
     */
    @Override
    public void onDismissed() {
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void showExp(int exp) {
        // Two calls with 10 and then 5 leave lastIncrement at 5 and totalIncrement at 15. The
        // stats are redrawn after each call.
        lastIncrement = exp;
        totalIncrement += exp;
        refreshStats();

    }

    @Override
    public void showTime(int hour, int minute) {
        // Zero-pads each part to two digits by string length, so hour 7 and minute 5 give "07:05".
        // Values with two or more digits pass through unchanged.
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);
        if (hourStr.length() < 2) {
            hourStr = "0" + hourStr;
        }
        if (minuteStr.length() < 2) {
            minuteStr = "0" + minuteStr;
        }
        mReminderTime.setText(hourStr.concat(":").concat(minuteStr));
    }

    /**
     * Does nothing on a null summary. Otherwise it records the first-today flag for onClose, logs
     * the page event, updates the stats, and sets the streak and week-target state in ForgingState.
     */
    @Override
    public void showSummary(TrainingSummary summary) {
        if (summary == null) {
            return;
        }

        startWithAnimation = summary.isTodayFirst;

        // An empty totalDays leaves rating at its previous value.
        String score = summary.totalDays;
        if (!TextUtils.isEmpty(score)) {
            rating = Integer.parseInt(score);
        }

        // The preference defaults to true and is written false at once. USER_CLICK_FIRST is
        // therefore true only on the first summary after the preference is created.
        boolean firstClick = PrefsManager.getInstance().getBoolean("FIRST_START_WORKOUT_COMPLETE", true);
        if (firstClick) {
            PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_COMPLETE", false);
        }

        // Dereferences ForgingState.course, and below currentAction, without checks, so both must
        // be set before the presenter calls this.
        int type = ForgingState.getInstance().course.getCourseType();
        int dayIndex = ForgingState.getInstance().course.getCourseId();
        Map<String, Object> map = new HashMap<>();
        map.put("COURSE_TYPE", type);
        map.put("COURSE_NAME", SportsCourseRepository.getCourseName(type));
        map.put("COURSE_ID", dayIndex);
        map.put("USER_CLICK_FIRST", firstClick);
        EventTracker.dispatch("page_complete", map);

        kcal = String.valueOf(ForgingState.getInstance().burnedCalories);
        // Counts the valid course records. This count drives the week-target comparison below.
        groupIndex = ForgingViewUtils.countValidRecords(summary.courseRecords);
        actionName = ForgingState.getInstance().currentAction.getName();

        refreshStats();

        // Integer.valueOf parses continuousDays, so it must hold a decimal integer or a
        // NumberFormatException escapes this method.
        ForgingState.getInstance().continuousDays = Integer.valueOf(summary.continuousDays);
        // weekTargetReached is true when the plan week's workout days match its
        // target days.
        initialGroup = summary.weekDays;
        // Three valid records against weekDays 3 sets this flag true; two against 3 sets it false.
        ForgingState.getInstance().weekTargetReached = groupIndex == initialGroup;

        ((TrainingContract.TrainingPresenter) presenter).loadExp();

        // saves the share card image, once the card has been laid out
        timerDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Runs on the main thread because of observeOn, as view access requires, about 500
                // ms after showSummary.
                ImageUtils.saveViewToFile(mShareCard);
            }
        });

        Logger.log(simpleName, summary);
    }

    @Override
    public void showReminderVisibility(int visibility) {
        // Takes a View visibility constant from the presenter and applies it to the whole reminder
        // row.
        mReminderLayout.setVisibility(visibility);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void startPresenter() {
        // A failure while starting the presenter closes the page the same way a missing course
        // does in onEnterPage, instead of leaving an empty summary.
        try {
            super.startPresenter();
        } catch (Exception e) {
            CurrentCourse.getInstance().clearActions();
            ForgingState.getInstance().reset();

            ((ForgingMain) getActivity()).finish();
        }
    }

    @OnClick({R.id.layout_success_facebook, R.id.layout_success_inc, R.id.layout_success_twitter})
    public void onClickShare(View view) {
        // Each branch resolves the share image path and checks that the target app's package is
        // installed. It then either hands the image and share text to that app or shows that app's
        // error toast.
        switch (view.getId()) {
            case R.id.layout_success_facebook:
                String fbPath = ImageUtils.getShareFile((ForgingMain) getActivity()).getAbsolutePath();
                String fbContent = CoachApplication.getInstance().getString(R.string.share_content);
                if (DeviceUtils.isAppInstalled((ForgingMain) getActivity(), "com.facebook.katana")) {
                    ShareUtils.shareImage((ForgingMain) getActivity(), "com.facebook.katana", fbPath, fbContent);
                } else {
                    Toast.makeText(getContext(), R.string.presenter_facebook_share_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_success_inc:
                String path = ImageUtils.getShareFile((ForgingMain) getActivity()).getAbsolutePath();
                String content = CoachApplication.getInstance().getString(R.string.share_content);
                if (DeviceUtils.isAppInstalled((ForgingMain) getActivity(), "com.instagram.android")) {
                    ShareUtils.shareImage((ForgingMain) getActivity(), "com.instagram.android", path, content);
                } else {
                    Toast.makeText(getContext(), R.string.presenter_instagram_share_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_success_twitter:
                String twitterPath = ImageUtils.getShareFile((ForgingMain) getActivity()).getAbsolutePath();
                String twitterContent = CoachApplication.getInstance().getString(R.string.share_content);
                if (DeviceUtils.isAppInstalled((ForgingMain) getActivity(), "com.twitter.android")) {
                    ShareUtils.shareImage((ForgingMain) getActivity(), "com.twitter.android", twitterPath, twitterContent);
                } else {
                    Toast.makeText(getContext(), R.string.presenter_twitter_share_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @OnClick({R.id.iv_toolbar_back})
    public void onClose() {
        ((TrainingContract.TrainingPresenter) presenter).saveReminder();

        // These course fields must be read before the ForgingState.reset below.
        int courseType = ForgingState.getInstance().course.getCourseType();
        int continuousDays = SportsCourseRepository.getContinuousDays(courseType);
        int dayIndex = ForgingState.getInstance().course.getCourseId();

        Intent intent = new Intent(((ForgingMain) getActivity()), ForgingRecording.class);

        // True only on the course's last day. A 30-day course at course id 29 gives 30 == 29 + 1,
        // so ForgingRecording gets the animation, progress and health-page extras.
        if (continuousDays == dayIndex + 1) {
            intent.putExtra("START_WITH_ANIMATION", startWithAnimation);
            DayProgress progress = new DayProgress();
            progress.totalCount = continuousDays;
            // Every day of the course is done, so the count of done days is the course length.
            progress.currentCount = dayIndex + 1;
            intent.putExtra("GO_HEALTH_PAGE", true);
            intent.putExtra("COMPLETE_COURSE", progress);
        }

        intent.putExtra("EXTRA_IS_TOP", false);
        startActivity(intent);


        // The shared session is cleared only after the intent is built and started; then the host
        // finishes.
        CurrentCourse.getInstance().clearActions();
        ForgingState.getInstance().reset();

        ((ForgingMain) getActivity()).finish();
    }

    @com.squareup.otto.Subscribe
    public void onReceive(String tag) {
        // Responds only to the weight-update tag; any other string posted on the bus is ignored.
        if (TextUtils.equals(tag, "UPDATE_WEIGHT_DIALOG")) {
            weightUpdated = true;
            Toast.makeText(getContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the pending share-card save before the fragment's views go away.
        DisposeHelper.dispose(timerDisposable);

        if (!TextUtils.isEmpty(difficulty)) {
            Map<String, Object> map = new HashMap<>();
            map.put("USER_CLICK_DIFFICULTY", difficulty);
            EventTracker.dispatch("select_difficulty", map);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        CoachApplication.getInstance().stopSpeaking();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public boolean isReminderEnabled() {
        // Exposes the switch state to the presenter through the TrainingView contract.
        return mCompleteReminderSwitch.isChecked();
    }

    @Override
    public boolean onBackPressed() {
        // Back takes the same close path, and returning true marks the press as handled.
        onClose();
        return true;
    }
}
