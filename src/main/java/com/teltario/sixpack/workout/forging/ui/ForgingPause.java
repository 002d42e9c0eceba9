/*
 * Pause screen of a workout. On entry it reads ForgingState directly to show the elapsed workout
 * time, the current action's title and a progress line, and asks ForgingMain to put the pause
 * native ad into its container. If the ad loads later, the "TYPE_SHOW_NATIVE" event gives it
 * another try. Both buttons hand off to the activity's back handling, and onDestroy has the pause
 * ad reloaded once it was used or failed.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.a.b_2;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseCoachFragment;
import com.teltario.sixpack.workout.coach.MvpContract.MvpPresenter;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.events.RestartWorkoutEvent;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.forging.contract.SummaryView;
import com.teltario.sixpack.workout.forging.presenter.PausePresenter;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.session.ForgingViewUtils;
import com.teltario.sixpack.workout.forging.widget.ProgressLine;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.squareup.otto.Subscribe;

public class ForgingPause extends BaseCoachFragment implements b_2, SummaryView {

    @BindView(R.id.tv_workout_pause_time)
    TextView mPauseTimeTv;
    @BindView(R.id.tv_workout_title)
    TextView mTitleTv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.native_layout)
    FrameLayout mNativeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_workout_pause;
    }


    @Override
    protected void onEnterPage() {
        SportsAction action = ForgingState.getInstance().currentAction;
        if (ObjectUtils.isNotNull(action)) {
            // The workout clock, in seconds.
            mPauseTimeTv.setText(DateUtils.formatDuration(ForgingState.getInstance().workoutSeconds));
            ForgingViewUtils.setDescription(mTitleTv, action.getActionId());
            // Progress comes from the action's position, its elapsed ticks and its total time, all
            // read once here at entry.
            ForgingViewUtils.updateProgress(mProgressLine, ForgingState.getInstance().actionNumber,
                    ForgingState.getInstance().actionTicks, action.getTime());
            ((ForgingMain) getActivity()).showPauseNative(mNativeLayout);
        }
    }


    @Override
    public Context getViewContext() {
        return getActivity();
    }


    @Override
    protected MvpPresenter createPresenter() {
        return new PausePresenter();
    }


    // Notifies listeners and leaves the back press to the activity.
    @Override
    public boolean onBackPressed() {
        // The details page posts 2 in the same place.
        EventBusHelper.post(new RestartWorkoutEvent(1));
        return false;
    }


    @OnClick(R.id.ic_pause_close)
    public void onClose() {
        ((ForgingMain) getActivity()).onBackPressed();
    }

    /**
     * Restore takes exactly the same path as close.
     */
    @OnClick(R.id.ic_pause_restore)
    public void onPauseRestore() {
        ((ForgingMain) getActivity()).onBackPressed();
    }



    /**
     * Receives every String on the bus and acts only on the pause ad's load event.
     */
    @Subscribe
    public void onShowNative(String str) {
        if (TextUtils.equals(str, "TYPE_SHOW_NATIVE")) {
            ((ForgingMain) getActivity()).showPauseNative(mNativeLayout);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ForgingMain forgingMain = (ForgingMain) getActivity();
        // The flag is true after the ad was shown or its load failed. Reloading then prepares a
        // fresh ad for the next pause, and clearing the flag stops a second reload.
        if (forgingMain.pauseNativeShown) {
            forgingMain.pauseNative.reload();
            forgingMain.pauseNativeShown = false;
        }
    }

}
