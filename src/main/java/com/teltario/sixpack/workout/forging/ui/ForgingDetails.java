/*
 * Pages through the current course's actions one at a time, showing a frame animation, title,
 * description, position counter and previous/next buttons for the selected action. bindPresenter
 * copies CurrentCourse's actions and takes the start index from the EXTRA_ACTION_DETAILS_POSITION
 * extra. initData finishes the activity on an empty list; otherwise it renders the action and
 * loads a banner. The navigation handlers move currentIndex through ForgingViewUtils.stepIndex and
 * redraw. The screen stays on only while the activity is resumed, and onDestroy stops the
 * animation and tears down the banner.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.ads.BannerAds;
import com.teltario.sixpack.workout.coach.CoachActivity;
import com.lib.ui.click.ClickChecker;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.events.NetworkStateEvent;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.session.ForgingViewUtils;
import com.teltario.sixpack.workout.util.ActionAnimations;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ForgingDetails extends CoachActivity {
    private AnimationDrawable animationDrawable;
    private BannerAds bannerHelper;
    /**
     * Filled once by bindPresenter with the elements of CurrentCourse's list; all paging reads
     * this list.
     */
    private ArrayList<SportsAction> actions = new ArrayList<>();
    /**
     * Zero-based position in actions.
     */
    private int currentIndex = 0;
    /**
     * Always currentIndex + 1, for display; index 0 shows as 1.
     */
    private int currentNumber = 0;

    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_action_desc)
    TextView mActionDescTv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    private void playActionAnimation(SportsAction action) {
        mActionAnimIv.setVisibility(View.VISIBLE);
        // A fresh drawable replaces the field each time, so onDestroy stops only the most recent
        // animation.
        animationDrawable = ActionAnimations.loadFrameAnimation(action);
        mActionAnimIv.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    private void showCurrentAction() {
        // Renders nothing on an empty list or a null entry, which leaves the previous action on
        // screen.
        if (ObjectUtils.isNotEmptyCollection(actions)) {
            SportsAction action = actions.get(currentIndex);
            if (ObjectUtils.isNotNull(action)) {
                Logger.debug(simpleName, action.toString());

                playActionAnimation(action);

                ForgingViewUtils.setDescription(mActionTitleTv, action.getActionId());
                ForgingViewUtils.setParagraphDescription(mActionDescTv, action.getActionId());
                // The counter and the button state both take the one-based number and the list
                // size.
                ForgingViewUtils.setActionCount(mActionCountTv, currentNumber, actions.size());
                ForgingViewUtils.updateNavButtons(mLastView, mNextView, currentNumber, actions.size());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_action_details;
    }

    @Override
    protected void bindPresenter() {
        // Without an intent or the extra, the index stays at 0, the first action.
        if (ObjectUtils.isNotNull(getIntent())) {
            currentIndex = getIntent().getIntExtra("EXTRA_ACTION_DETAILS_POSITION", 0);
        }
        currentNumber = currentIndex + 1;

        actions.addAll(CurrentCourse.getInstance().actions);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // An empty list leaves nothing to page through, so the activity closes before any
        // rendering or banner setup.
        if (ObjectUtils.isEmptyCollection(actions)) {
            finish();
        } else {
            showCurrentAction();

            setTransparentStatusBar(true);

            bannerHelper = new BannerAds(this, getResources().getStringArray(R.array.all_banner));
            // The banner container becomes visible only once an ad loads, and is hidden if loading
            // fails.
            bannerHelper.setListener(new BannerAds.BannerListener() {
                @Override
                public void onLoaded() {
                    mBannerLayout.setVisibility(View.VISIBLE);
                    bannerHelper.show(mBannerLayout);
                }

                @Override
                public void onFailed() {
                    mBannerLayout.setVisibility(View.GONE);
                }
            });

        }
    }

    @OnClick({R.id.btn_action_switch_last})
    public void onLastAction() {
        // Taps that ClickChecker judges too quick are dropped before the index changes.
        if (ClickChecker.isFastClick(this)) {
            return;
        }

        if (ObjectUtils.isEmptyCollection(actions)) {
            return;
        }

        // The first argument selects the step: 0 here for the previous button, 1 in onNextAction
        // for the next button.
        currentIndex = ForgingViewUtils.stepIndex(0, currentIndex, actions.size());
        currentNumber = currentIndex + 1;

        showCurrentAction();
    }

    @OnClick({R.id.btn_action_switch_next})
    public void onNextAction() {
        if (ClickChecker.isFastClick(this)) {
            return;
        }

        if (ObjectUtils.isEmptyCollection(actions)) {

            return;
        }

        currentIndex = ForgingViewUtils.stepIndex(1, currentIndex, actions.size());
        currentNumber = currentIndex + 1;

        showCurrentAction();
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Subscribe
    public void onNetWorkEvent(NetworkStateEvent event) {
        if (event.state == NetworkStateEvent.STATE_ERROR) {
            // On a network error, the current action's animation is loaded and started again.
            playActionAnimation(actions.get(currentIndex));
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keep-screen-on is added on resume and cleared on pause, so it holds only while the
        // activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // Stops a running animation before the base class tears the activity down.
        if (ObjectUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }

        super.onDestroy();

        if (bannerHelper != null) {
            // Removes the listener before destroying the banner, then drops the reference so the
            // teardown happens once.
            bannerHelper.clearListener();
            bannerHelper.destroy();
            bannerHelper = null;
        }
    }

}
