/*
 * Shows one exercise in detail during a workout. initData copies the current action, its position
 * and the total from the ForgingState singleton, and onEnterPage fills the title, description,
 * count and frame animation from that copy. The host ForgingMain supplies the banner, either at
 * once when it is ready or later through the "TYPE_SHOW_BANNER" string event. Back and the toolbar
 * close button both end in the activity's back handling, and onDestroy stops the animation started
 * on entry.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.teltario.sixpack.workout.forging.contract.DetailContract;
import com.teltario.sixpack.workout.forging.presenter.ActionDetailPresenter;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.session.ForgingViewUtils;
import com.teltario.sixpack.workout.util.ActionAnimations;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.squareup.otto.Subscribe;

public class ForgingDetailsFg extends BaseCoachFragment implements b_2, DetailContract {

    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_action_desc)
    TextView mActionDescTv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;

    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * Copies of ForgingState values taken in initData, so later changes to the singleton
     * are not seen until that runs again.
     */
    private int currentIndex = 0;
    private int totalCount = 0;
    private SportsAction sportsAction;
    private AnimationDrawable animationDrawable;


    @Override
    protected int getLayoutId() {
        return R.layout.act_action_details;
    }


    @Override
    protected void initData() {
        super.initData();
        // Snapshot of the shared session state; onEnterPage relies on these three fields being set
        // first.
        currentIndex = ForgingState.getInstance().actionNumber;
        totalCount = ForgingState.getInstance().actionCount;
        sportsAction = ForgingState.getInstance().currentAction;
    }


    @Override
    protected void onEnterPage() {
        // With no current action nothing is filled in and no animation is created, so
        // animationDrawable stays null.
        if (ObjectUtils.isNotNull(sportsAction)) {
            Logger.log(context, sportsAction);
            ForgingViewUtils.setDescription(mActionTitleTv, sportsAction.getActionId());
            ForgingViewUtils.setParagraphDescription(mActionDescTv, sportsAction.getActionId());
            ForgingViewUtils.setActionCount(mActionCountTv, currentIndex, totalCount);
            // Both buttons are hidden right after, so on this page they end up GONE whatever
            // updateNavButtons left them as.
            ForgingViewUtils.updateNavButtons(mLastView, mNextView, currentIndex, totalCount);
            mLastView.setVisibility(View.GONE);
            mNextView.setVisibility(View.GONE);

            // The banner goes in here only when it has already loaded; otherwise onShowBanner puts
            // it in once the activity posts the load event. getActivity is null when the fragment
            // is detached, hence the check.
            if (getActivity() != null) {
                ForgingMain main = ((ForgingMain) getActivity());
                if (main.isBannerReady()) {
                    main.showSecondaryBanner(mBannerLayout);
                }
            }

            mActionAnimIv.setVisibility(View.VISIBLE);
            // Kept in a field so onDestroy can stop it.
            animationDrawable = ActionAnimations.loadFrameAnimation(sportsAction);
            mActionAnimIv.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }


    @Override
    public Context getViewContext() {
        return getActivity();
    }


    @Override
    protected MvpPresenter createPresenter() {
        return new ActionDetailPresenter();
    }


    // Notifies listeners and leaves the back press to the activity.
    @Override
    public boolean onBackPressed() {
        // The pause page posts 1 in the same place, so this value marks a back press from the
        // details page.
        EventBusHelper.post(new RestartWorkoutEvent(2));
        return false;
    }



    /**
     * Sends the toolbar close through ForgingMain.onBackPressed, so it takes the same path as the
     * system back key.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        ((ForgingMain) getActivity()).onBackPressed();
    }


    @Override
    public void onDestroy() {
        // The null check covers the case where onEnterPage never ran because there was no current
        // action.
        if (ObjectUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        super.onDestroy();
    }


    /**
     * Otto delivers every posted String to this method, including "TYPE_SHOW_NATIVE" and
     * "SHOW_PAUSE", so only the banner event is acted on. ForgingMain posts it from the banner's
     * onLoaded, by which point its banner object exists.
     */
    @Subscribe
    public void onShowBanner(String str) {
        if (TextUtils.equals(str, "TYPE_SHOW_BANNER")) {
            ((ForgingMain) getActivity()).showSecondaryBanner(mBannerLayout);
        }
    }

}
