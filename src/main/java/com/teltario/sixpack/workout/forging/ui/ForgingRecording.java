/*
 * Screen listing past training: a summary, a horizontal calendar of dated records, and a vertical
 * list of course records loaded page by page. Data arrives through the history view methods, and
 * the list asks the presenter for another page when scrolled near its end until setNoMore is
 * called. A banner ad is created only when a frequency roll succeeds, and on load it pads the list
 * by its own height. The white toolbar fades as the app bar collapses; the offset listener is
 * added in onResume and removed in onPause. Leaving the screen either opens the weight screen or
 * posts rating and progress events, depending on intent extras.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.ads.BannerAds;
import com.teltario.sixpack.workout.coach.CoachMvpActivity;
import com.teltario.sixpack.workout.coach.MvpContract.MvpPresenter;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.forging.contract.HistoryContract;
import com.teltario.sixpack.workout.forging.model.CourseRecordItem;
import com.teltario.sixpack.workout.forging.model.TrainingSummary;
import com.teltario.sixpack.workout.forging.presenter.HistoryPresenterImpl;
import com.teltario.sixpack.workout.forging.lv.RecordCalendarAdapter;
import com.teltario.sixpack.workout.forging.lv.RecordDividerDecoration;
import com.teltario.sixpack.workout.forging.lv.RecordListAdapter;
import com.teltario.sixpack.workout.main.WeightActivity;
import com.teltario.sixpack.workout.main.model.DayProgress;
import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.teltario.sixpack.workout.widget.Toolbar;
import com.teltario.sixpack.workout.widget.recyclerview.listener.EndlessRecyclerListener;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

public class ForgingRecording extends CoachMvpActivity implements
        AppBarLayout.OnOffsetChangedListener, HistoryContract.HistoryView {

    @BindView(R.id.toolbar_white) Toolbar mWhiteToolBar;
    @BindView(R.id.toolbar_black) Toolbar mBlackToolBar;
    @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_recoding) RecyclerView mRecoding;
    @BindView(R.id.banner_layout) FrameLayout mBannerLayout;

    @BindView(R.id.tv_total) TextView mTotalTime;
    @BindView(R.id.tv_total_days) TextView mTotalDays;
    @BindView(R.id.tv_total_k_cal) TextView mTotalKcal;
    @BindView(R.id.rl_list) RecyclerView mDateList;
    @BindView(R.id.layout_bg_pic_training_record) View mTrainingRecordBgLayout;

    private RecordListAdapter courseAdapter;
    private LinearLayoutManager layoutManager;

    private EndlessRecyclerListener loadMoreListener;
    /**
     * Set once by setNoMore and never reset; while true, onLoadMore stops asking the presenter for
     * pages.
     */
    private boolean noMoreData;
    /**
     * Stays null unless the banner frequency roll succeeded; onDestroy clears its listener,
     * destroys it and nulls it.
     */
    private BannerAds bannerView;

    @Override
    protected final int getLayoutId() {
        return R.layout.act_train_recording;
    }

    @Override
    public final void showSummary(TrainingSummary summary) {
        // A null summary shows "0" in all three fields instead of failing.
        mTotalTime.setText(summary == null ? "0" : summary.currentDayTime);
        mTotalDays.setText(summary == null ? "0" : summary.totalDays);
        mTotalKcal.setText(summary == null ? "0" : summary.currentDayKca);
    }

    @Override
    public final void showRecords(HashMap<String, CourseRecord> records) {
        // Each call builds a new layout manager and adapter, replacing whatever the date list
        // showed before.
        mDateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recordAdapter = new RecordCalendarAdapter();
        mDateList.setAdapter(recordAdapter);
        recordAdapter.records = records;
        recordAdapter.notifyDataSetChanged();
        // The scroll is posted so it runs after the new adapter's items are in the list.
        mDateList.post(new ScrollToLastRunnable(this));
        // Read from the launching intent and false when the extra is absent.
        recordAdapter.animateNext = getIntent().getBooleanExtra("START_WITH_ANIMATION", false);
    }

    @Override
    public final void appendRecords(List<CourseRecordItem> data) {
        // 合并相同的锻炼记录
        RecordListAdapter adapter = this.courseAdapter;
        // An incoming record equal to one already shown is folded into it: calories and duration are
        // added to the existing entry, e.g. 3 + 2 gives 5.
        for (CourseRecordItem r1 : data) {
            if (adapter.items.contains(r1)) {
                int index = adapter.items.indexOf(r1);
                if (index != -1) {
                    // Totals are merged only when the incoming item is a day header; other matches
                    // just lose header status below.
                    if (r1.firstOfDay) {
                        CourseRecordItem r2 = adapter.items.get(index);
                        r2.dayCalories += r1.dayCalories;
                        r2.dayDuration += r1.dayDuration;
                    }
                }
                // Cleared even when firstOfDay was already false, so the day keeps a single header
                // and the same record is never summed twice.
                r1.firstOfDay = false;
            }
        }
        // Every incoming item is appended, including the ones whose totals were merged, which now
        // show no header.
        adapter.items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setBottomLoading(boolean loading) {
        Logger.debug(simpleName, "===============showBottom==========>>>1:" + loading);
        RecordListAdapter adapter = this.courseAdapter;
        // The footer row is the last row; the flag must change before the notify so the adapter
        // reports the row correctly (after removal the old last index equals getItemCount()).
        adapter.isLoadingMore = loading;
        if (loading) {
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        } else {
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
    }

    @Override
    protected final void initData() {
        mWhiteToolBar.setTitle(R.string.forging_record);
        mWhiteToolBar.setLightMode(true);
        mWhiteToolBar.setFinishListener(this::onBackPressed);

        mBlackToolBar.setTitle(R.string.forging_record);
        mBlackToolBar.setLightMode(false);
        mBlackToolBar.setFinishListener(this::onBackPressed);

        PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        mTrainingRecordBgLayout.setBackgroundResource(R.drawable.bg_training_record_leve3);
        courseAdapter = new RecordListAdapter();
        layoutManager = new LinearLayoutManager(this);
        // Scroll listener tied to the same layout manager and adapter as the list, so it can judge
        // when the end is near.
        loadMoreListener = new EndlessRecyclerListener(layoutManager, courseAdapter) {
            @Override
            public final void onLoadMore() {
                Logger.debug(ForgingRecording.this.simpleName, "============onLoadMore=============>>>1:");
                // A load is skipped after the last page, or while no presenter has been created
                // yet.
                if (!ForgingRecording.this.noMoreData && ForgingRecording.this.presenter != null) {
                    ((HistoryContract.HistoryPresenter) ForgingRecording.this.presenter).loadMore();
                }
            }
        };
        mRecoding.setLayoutManager(layoutManager);
        mRecoding.addItemDecoration(new RecordDividerDecoration());
        mRecoding.addOnScrollListener(loadMoreListener);
        mRecoding.setAdapter(courseAdapter);
        setTransparentStatusBar(false);

        // When the roll fails, no banner is built and the banner container and list padding are
        // left as the layout defines them.
        if (AdsConfig.rollChance(CoachApplication.getAdConfig().bannerTrainRecordFrequency)) {
            bannerView = new BannerAds(this, getResources().getStringArray(R.array.all_banner));
            bannerView.setListener(new BannerAds.BannerListener() {
                @Override
                public final void onLoaded() {
                    mBannerLayout.setVisibility(View.VISIBLE);
                    bannerView.show(mBannerLayout);
                    // Padding is posted so it reads the container's height after the banner has
                    // been laid out inside it.
                    mBannerLayout.post(new BannerPaddingRunnable(ForgingRecording.this));
                }

                @Override
                public final void onFailed() {
                    mBannerLayout.setVisibility(View.GONE);
                    // On failure the container is hidden and any bottom padding from an earlier
                    // load is removed.
                    mRecoding.setPadding(0, 0, 0, 0);
                }
            });
        }
    }

    @Override
    public final void setNoMore() {
        this.noMoreData = true;
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    public final void showNoMore() {
        Logger.debug(simpleName, "===============showNoMore==========>>>1:");
        Toast.makeText(this, R.string.coach_no_more, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final MvpPresenter createPresenter() {
        return new HistoryPresenterImpl();
    }

    /**
     * The superclass handles the back press first; then the intent extras decide what follows.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        DayProgress progress = (DayProgress) getIntent().getSerializableExtra("COMPLETE_COURSE");
        boolean goHealthPage = getIntent().getBooleanExtra("GO_HEALTH_PAGE", false);

        // With GO_HEALTH_PAGE set, the weight screen opens with the same progress extra, which may
        // be null.
        if (goHealthPage) {
            Intent intent = new Intent(this, WeightActivity.class);
            intent.putExtra("COMPLETE_COURSE", progress);
            startActivity(intent);
        } else {
            // Without a completed course in the intent, no events are posted.
            if (progress != null) {
                // 显示评分弹窗
                EventBusHelper.post("SHOW_RATE");
                EventBusHelper.post(progress);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is cleared before destroy so no callback reaches this closed screen.
        if (bannerView != null) {
            bannerView.clearListener();
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Otto subscriber: any FinishEvent on the bus closes this screen.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha falls linearly as the app bar scrolls away; if 280 dp is 560 px, an offset of -140
        // gives 1 - 0.25 = 0.75.
        float curOffset = 1.0f - Math.abs((float) verticalOffset / (ResourceHelper.dpToPx(280.0f)));
        if (curOffset > 1.0f) {
            curOffset = 1.0f;
        }
        mWhiteToolBar.setAlpha(curOffset);
    }

    /**
     * Package-visible so ScrollToLastRunnable can read it; null until showRecords runs.
     */
    RecordCalendarAdapter recordAdapter;

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the listener is registered only while the screen is in the
        // foreground.
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
    }
}
