/*
 * Runs the home screen: a horizontal pager of training days (mContentList) kept in step with a
 * strip of day chips (mDayRecycler), inside a left sliding menu that this activity wraps around
 * its own content view. The presenter pushes a CoursePlan to showCoursePlan, which gives both
 * adapters one shared list of DayItem objects. Page changes then restyle those items from the
 * stored continuous-day count. startCourse either moves the pager or hands the chosen course to
 * ForgingMain through the CurrentCourse and ForgingState singletons. Otto subscriptions let other
 * code request a rate check, an update check, a replan, a scroll to progress or a finish, and Back
 * picks a retention dialog from first-install state, today's records and the reminder time.
 */
package com.teltario.sixpack.workout.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.ads.BannerAds;
import com.teltario.sixpack.workout.coach.CoachMvpActivity;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.local.gen.CourseRecordDao;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.CoursePlan;
import com.teltario.sixpack.workout.data.model.DayItem;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.ui.ForgingMain;
import com.teltario.sixpack.workout.forging.ui.ForgingRecording;
import com.teltario.sixpack.workout.forging.widget.RateDialog;
import com.teltario.sixpack.workout.forging.widget.ReadyDialog;
import com.teltario.sixpack.workout.forging.widget.UpdateDialog;
import com.teltario.sixpack.workout.main.model.DayProgress;
import com.teltario.sixpack.workout.main.lv.DayAdapter;
import com.teltario.sixpack.workout.main.lv.DayViewHolder;
import com.teltario.sixpack.workout.main.lv.TrainingAdapter;
import com.teltario.sixpack.workout.main.view.CenterLayoutManager;
import com.teltario.sixpack.workout.main.view.SpacingItemDecoration;
import com.teltario.sixpack.workout.main.view.slidingmenu.SlidingMenu;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.settings.AboutMeActivity;
import com.teltario.sixpack.workout.settings.SettingsActivity;
import com.teltario.sixpack.workout.util.AppInfoUtils;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.Navigator;
import com.teltario.sixpack.workout.util.NotificationHelper;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.teltario.sixpack.workout.util.StoreLauncher;
import com.teltario.sixpack.workout.util.tracking.EventTracker;
import com.teltario.sixpack.workout.widget.ExitDialog;
import com.teltario.sixpack.workout.widget.recyclerviewpager.RecyclerViewPager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends CoachMvpActivity
        implements View.OnClickListener, MainContract.View, DayViewHolder.OnDayClickListener,
        SlidingMenu.OnOpenedListener, SlidingMenu.OnClosedListener, SlidingMenu.OnDragListener,
        RecyclerViewPager.OnPageChangedListener {

    /**
     * Width in pixels that the content keeps on screen when the menu is open; it is also the
     * divisor for the shadow fade in onSlideOffsetChanged.
     */
    private int menuOffset;
    /**
     * Kept in step by onDrawerOpened and onDrawerClosed; while it is true, Back only closes the
     * menu.
     */
    private boolean drawerOpened;
    /**
     * Index of the pager page now shown; it also indexes both adapters' day lists, so it must stay
     * below their size.
     */
    private int currentPosition;
    /**
     * Holds one of the AppBarState values, written by the offset listener set in initData and read
     * by the content layout manager to block horizontal paging.
     */
    private int appBarState;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tool_tv)
    TextView mToolTv;
    @BindView(R.id.collapsing_img)
    ImageView mCollapsingImg;
    /**
     * Created anew on each showCoursePlan; startCourse and onPageChanged read its days, so they
     * need a plan to have been shown first.
     */
    TrainingAdapter contentAdapter;
    @BindView(R.id.home_content_list)
    RecyclerViewPager mContentList;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.home_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.tv_go)
    TextView mTvGo;
    @BindView(R.id.v_shadow)
    View mShadow;
    @BindView(R.id.iv_point)
    ImageView mPointImg;
    @BindView(R.id.day_recycler)
    RecyclerView mDayRecycler;
    /**
     * Built in initData and inserted around the activity's inflated layout, so it is created by
     * hand rather than bound.
     */
    SlidingMenu slidingMenu;
    ImageView menuNewImg;
    DayAdapter dayAdapter;
    LinearLayoutManager dayLayoutManager;
    LinearLayoutManager contentLayoutManager;
    private ExitDialog exitDialog;
    /**
     * Set once either Back dialog has been shown, so each activity instance offers at most one and
     * the next Back finishes.
     */
    boolean exitPromptShown = false;
    private ReadyDialog workoutExitDialog;
    /**
     * Makes showCoursePlan send the page_home event only for the first plan this instance shows.
     */
    private boolean firstLoad = true;
    private BannerAds bannerManager;
    /**
     * Set by the SHOW_RATE bus action and consumed on the next page change.
     */
    private boolean pendingRate;
    /**
     * The update and rate dialogs are created lazily, attached to the fragment manager once, then
     * reused on later calls.
     */
    private UpdateDialog forceUpdateDialog;
    private UpdateDialog optionalUpdateDialog;
    private RateDialog rateDialog;

    @Override
    protected final int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected final void bindPresenter() {
        super.bindPresenter();
    }

    @Override
    protected final void initData() {
        // On Lollipop and later the layout extends under a transparent status bar, so the
        // collapsing image reaches the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setSupportActionBar(mToolbar);
        // setup menuLayout
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setOnDragListener(this);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setFadeDegree(0.3f);
        slidingMenu.setOnOpenedListener(this);
        slidingMenu.setOnClosedListener(this);
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The menu offset is 110/360 of the screen width in integer pixels; on a 1080-pixel-wide
        // display that is 1080 * 110 / 360 = 330.
        menuOffset = (metrics.widthPixels) * 110 / 360;
        slidingMenu.setBehindOffset(menuOffset);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slidingMenu.setMenu(R.layout.layout_menu_layout);
        // wrap the activity content inside the sliding menu
        if (slidingMenu.getParent() != null) {
            throw new IllegalStateException("This SlidingMenu appears to already be attached");
        }
        // The theme's window background resource is read as a fallback for a content view that has
        // no background of its own; it is 0 when the theme sets none.
        TypedArray array = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = array.getResourceId(0, 0);
        array.recycle();
        slidingMenu.actionbarOverlay = true;
        ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
        // The activity's inflated layout is detached from the content frame, the menu takes its
        // place, and the layout becomes the menu's content view.
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        contentParent.addView(slidingMenu);
        slidingMenu.setContent(content);
        if (content.getBackground() == null) {
            content.setBackgroundResource(background);
        }

        View menuLayout = slidingMenu.getMenu();
        // menu click
        menuNewImg = ((ImageView) menuLayout.findViewById(R.id.iv_new));
        // Menu rows are wired by hand to the shared onClick switch.
        menuLayout.findViewById(R.id.tv_total).setOnClickListener(this);
        menuLayout.findViewById(R.id.tv_workout_record).setOnClickListener(this);
        menuLayout.findViewById(R.id.tv_physical_date).setOnClickListener(this);
        menuLayout.findViewById(R.id.tv_select_plan).setOnClickListener(this);
        menuLayout.findViewById(R.id.tv_setting).setOnClickListener(this);
        menuLayout.findViewById(R.id.tv_facebook).setOnClickListener(this);
        menuLayout.findViewById(R.id.tv_rate_us).setOnClickListener(this);
        menuLayout.findViewById(R.id.tv_about_us).setOnClickListener(this);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded, and an offset whose size reaches the total
                // scroll range means fully collapsed. Anything between counts as IDLE, which makes
                // the content layout manager refuse horizontal scrolling.
                if (verticalOffset == 0) {
                    if (MainActivity.this.appBarState != AppBarState.EXPANDED) {
                        MainActivity.this.appBarState = AppBarState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (MainActivity.this.appBarState != AppBarState.COLLAPSED) {
                        MainActivity.this.appBarState = AppBarState.COLLAPSED;
                    }
                } else {
                    if (MainActivity.this.appBarState != AppBarState.IDLE) {
                        MainActivity.this.appBarState = AppBarState.IDLE;
                    }
                }
            }
        });
        // The day strip centres its items through CenterLayoutManager and reports taps back
        // through onDayClick.
        dayAdapter = new DayAdapter();
        dayAdapter.clickListener = this;
        dayLayoutManager = new CenterLayoutManager(this);
        dayLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDayRecycler.setAdapter(dayAdapter);
        mDayRecycler.setLayoutManager(dayLayoutManager);
        workoutExitDialog = new ReadyDialog();
        // Retention dialog used on Back when no workout is recorded today; its button clicks go to
        // a DialogClickListener holding this activity.
        workoutExitDialog.listener = new DialogClickListener(this);
        exitDialog = new ExitDialog();
        exitDialog.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-install exit dialog's button starts the current page's course and tags
                // the start as coming from back.
                startCourse("back");
            }
        };
        // The callback handed to the dialog writes false to IS_FIRST_OPEN_INSTALL, the flag that
        // the first branch in onKeyUp requires to be true.
        exitDialog.shouldShow = () -> PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        // Banner ad units come from the all_banner array; the banner frame becomes visible only
        // after a load succeeds and is hidden on failure.
        bannerManager = new BannerAds(MainActivity.this, getResources().getStringArray(R.array.all_banner));
        bannerManager.setListener(new BannerAds.BannerListener() {
            @Override
            public void onLoaded() {
                mBannerLayout.setVisibility(View.VISIBLE);
                bannerManager.show(mBannerLayout);
            }

            @Override
            public void onFailed() {
                mBannerLayout.setVisibility(View.GONE);
            }
        });
    }

    private void setGoText(String text) {
        mTvGo.setText(text);
    }

    private void updateToolbarTitle(int daysFinished, int totalDays) {
        // The shown day number is clamped at 30: 4 finished days show day 5, while 29 or more show
        // day 30.
        String text = getString(R.string.tool_day_title, Math.min(daysFinished, 29) + 1, totalDays);
        mToolTv.setText(text);
        mToolTv.setTextColor(CoachApplication.getInstance().getResources().getColor(R.color.COLOR_ffffffff));
    }

    @Override
    public final void showMenuButtonBadge(boolean show) {
        mPointImg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public final void showMenuBadge(boolean show) {
        menuNewImg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles both the ButterKnife-bound views and the menu rows registered in initData; an id
     * with no case does nothing.
     */
    @OnClick({R.id.tv_go, R.id.iv_sliding_bar_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sliding_bar_layout: {
                slidingMenu.toggle();
            }
            break;
            case R.id.tv_go: {
                startCourse("go");
            }
            break;
            case R.id.tv_workout_record: {
                // Each navigation row closes the menu after starting the target screen.
                Navigator.navigate(this, ForgingRecording.class, null);
                slidingMenu.close();
            }
            break;
            case R.id.tv_physical_date: {
                Navigator.navigate(this, WeightActivity.class, null);
                slidingMenu.close();
            }
            break;
            case R.id.tv_select_plan: {
                Navigator.navigate(this, SelectLevelActivity.class, null);
                slidingMenu.close();
            }
            break;
            case R.id.tv_setting: {
                Navigator.navigate(this, SettingsActivity.class, null);
                slidingMenu.close();
            }
            break;
            case R.id.tv_facebook: {
                // The external links clear the inherited showFollowOnStop flag, which onStart sets
                // back to true.
                showFollowOnStop = false;
                slidingMenu.close();
                AppInfoUtils.openFacebook();
            }
            break;
            case R.id.tv_rate_us: {
                showFollowOnStop = false;
                slidingMenu.close();
                StoreLauncher.openAppStore("com.teltario.sixpack.workout");
            }
            break;
            case R.id.tv_about_us: {
                Navigator.navigate(this, AboutMeActivity.class, null);
                slidingMenu.close();
            }
            break;
        }
    }

    /**
     * Acts on the page at currentPosition. Only an unlocked workout day starts a workout; rest
     * days and locked days only move the pager. The app bar is expanded first, because the content
     * layout manager refuses horizontal scrolling while the bar is partly collapsed.
     */
    private void startCourse(String from) {
        mAppBar.setExpanded(true);
        // GUIDE_PAGE is read as the level, default 0, that keys the stored continuous-day count.
        int level = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        DayItem item = contentAdapter.days.get(currentPosition);
        if (item.rest) {
            // Confirming the current rest day counts it as done: with 6 stored days the count
            // becomes 7 and the pager glides to page 7.
            if (item.state == DayItem.STATE_CURRENT) {
                int day = SportsCourseRepository.getContinuousDays(level);
                SportsCourseRepository.setContinuousDays(level, day + 1);
                mContentList.smoothScrollToPosition(day + 1);
            } else {
                // Any other rest day sends the pager back to the current day, capped at index 29;
                // jumps of more than 5 pages are instant and shorter ones are animated.
                int day = Math.min(SportsCourseRepository.getContinuousDays(level), 29);
                if (Math.abs(currentPosition - day) > 5) {
                    mContentList.scrollToPosition(day);
                } else {
                    mContentList.smoothScrollToPosition(day);
                }
            }
        } else {
            if (item.state == DayItem.STATE_LOCKED) {
                // A locked day sends the pager back to the current day, jumping instantly when the
                // viewed page is more than 5 pages ahead of it.
                int day = SportsCourseRepository.getContinuousDays(level);
                if (currentPosition - day > 5) {
                    mContentList.scrollToPosition(day);
                } else {
                    mContentList.smoothScrollToPosition(day);
                }
            } else {
                SportsCourse course = item.course;
                // Actions are fetched from the presenter before the course starts, so they can be
                // loaded into CurrentCourse afterwards.
                List<SportsAction> actions = ((MainContract.Presenter) presenter).getActions(course);
                // The first-click flag is read before it is cleared, so the event reports true
                // only on the very first start.
                boolean first = PrefsManager.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", true);
                if (first) {
                    PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", false);
                }
                // The start event reports course type 0, id 0 and the type-0 course name, together
                // with where the start came from and whether it was the first.
                Map<String, Object> params = new HashMap<>();
                params.put("COURSE_TYPE", 0);
                params.put("COURSE_NAME", SportsCourseRepository.getCourseName(0));
                params.put("COURSE_ID", 0);
                params.put("USER_CLICK_WORKOUT_DETAILS_START", from);
                params.put("USER_CLICK_FIRST", first);
                EventTracker.dispatch("click_coursedetail_start", params);
                ((MainContract.Presenter) presenter).startCourse(course);
                // The session singletons are filled before navigating to ForgingMain;
                // CurrentCourse.course is set to null right after the navigate call.
                CurrentCourse.getInstance().replaceActions(actions);
                ForgingState.getInstance().course = course;
                ForgingState.getInstance().calories = course.getCalories();
                ForgingState.getInstance().courseTime = (int) course.getCourseTime();
                Navigator.navigate(this, ForgingMain.class, null);
                CurrentCourse.getInstance().course = null;
            }
        }
    }

    @Override
    public final void onSlideOffsetChanged(float slideOffset) {
        // A zero offset hides the shadow; otherwise its alpha grows with the offset, reaching 0.3
        // at menuOffset, so 165 of 330 gives 0.15.
        if (slideOffset == 0) {
            mShadow.setVisibility(View.GONE);
        } else {
            mShadow.setAlpha((Math.abs(slideOffset) / menuOffset) * 0.3f);
            mShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDayClick(int position) {
        // Taps are ignored while the content layout manager refuses horizontal scrolling. From
        // page 2, tapping day 10 is 8 pages away and jumps instantly, while tapping day 5
        // animates.
        if (contentLayoutManager.canScrollHorizontally()) {
            if (Math.abs(currentPosition - position) > 5) {
                mContentList.scrollToPosition(position);
            } else {
                mContentList.smoothScrollToPosition(position);
            }
        }
    }

    @Override
    public final void onPageChanged(int oldPosition, int newPosition) {
        Logger.debug("OnPageChanged", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
        currentPosition = newPosition;
        int level = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        // With a stored count of 3, indices 0 to 2 become finished, index 3 becomes current and
        // index 4 onward is locked; a count of 40 is capped, so index 29 is current.
        int day = Math.min(SportsCourseRepository.getContinuousDays(level), 29);
        // Redraws every day from the stored continuous-day count, capped at 29 as in MainModel:
        // indices below it are done, the index equal to it is current, and higher ones are locked.
        // A course with no exercises is then marked as a rest day, whatever state it got.
        for (int i = 0; i < dayAdapter.days.size(); i++) {
            DayItem item = dayAdapter.days.get(i);
            if (day > i) {
                item.state = DayItem.STATE_FINISHED;
                item.textColor = R.color.common_component_color;
                item.iconRes = 0;
            } else if (day < i) {
                item.state = DayItem.STATE_LOCKED;
                item.textColor = R.color.COLOR_BEC9CE;
                item.iconRes = 0;
            } else {
                item.state = DayItem.STATE_CURRENT;
                item.textColor = R.color.COLOR_ffffffff;
                item.iconRes = R.drawable.ic_home_button;
            }
            if (item.course.getExercise().size() == 0) {
                item.iconRes = R.drawable.ic_home_button_coffee;
                item.rest = true;
            }
            if (i == currentPosition) {
                item.selected = true;
            } else {
                item.selected = false;
            }
        }
        // Both adapters are refreshed because showCoursePlan gave them the same days list, so the
        // restyled items appear in both views.
        dayAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
        dayLayoutManager.scrollToPosition(currentPosition);
        // The title is built from the new page index and level + 1.
        updateToolbarTitle(currentPosition, level + 1);
        DayItem item = contentAdapter.days.get(currentPosition);
        // Rest days and locked days show the OK label because startCourse only moves the pager for
        // them; other days offer Get Started.
        if (item.rest || item.state == DayItem.STATE_LOCKED) {
            setGoText(getString(R.string.coach_ok));
        } else {
            setGoText(getString(R.string.common_get_started));
        }

        // A rate request raised by SHOW_RATE reaches the presenter on the first page change after
        // it arrives, and is then cleared.
        if (pendingRate) {
            ((MainContract.Presenter) presenter).checkTrainingShowRate();
            pendingRate = false;
        }
    }

    @Override
    public final void showCoursePlan(CoursePlan coursePlan) {
        mCollapsingImg.setImageResource(coursePlan.imageRes);
        updateToolbarTitle(coursePlan.currentDay, coursePlan.courseType);
        // Both adapters receive the same days list, which lets onPageChanged restyle each item
        // once for both views.
        dayAdapter.days = coursePlan.days;
        dayAdapter.notifyDataSetChanged();
        currentPosition = coursePlan.currentDay;
        dayLayoutManager.smoothScrollToPosition(mDayRecycler, null, currentPosition);

        // A fresh layout manager is built for every plan; it refuses horizontal scrolling while
        // the app bar is IDLE, so the pager cannot page while the bar is mid-collapse.
        contentLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                if (appBarState == AppBarState.IDLE) {
                    return false;
                } else {
                    return super.canScrollHorizontally();
                }
            }
        };
        mContentList.setLayoutManager(contentLayoutManager);
        contentAdapter = new TrainingAdapter();
        mContentList.setAdapter(contentAdapter);
        mContentList.setHasFixedSize(true);
        mContentList.setLongClickable(true);
        // Called on every showCoursePlan, including replans from EVENT_SELECT_PLAN, so the earlier
        // decoration is replaced and this activity is listed only once.
        while (mContentList.getItemDecorationCount() > 0) {
            mContentList.removeItemDecorationAt(0);
        }
        mContentList.addItemDecoration(new SpacingItemDecoration(mContentList.getAdapter().getItemCount()));
        // The pager's listener list is created here if it has none yet.
        if (mContentList.onPageChangedListeners == null) {
            mContentList.onPageChangedListeners = new ArrayList<>();
        }
        if (!mContentList.onPageChangedListeners.contains(this)) {
            mContentList.onPageChangedListeners.add(this);
        }
        contentAdapter.days = coursePlan.days;
        contentAdapter.notifyDataSetChanged();
        // The pager opens on the plan's current day without animation.
        mContentList.scrollToPosition(currentPosition);
        if (firstLoad) {
            firstLoad = false;
            // report the home page view once
            boolean first = PrefsManager.getInstance().getBoolean("FIRST_START_HOME", true);
            if (first) {
                PrefsManager.getInstance().putBoolean("FIRST_START_HOME", false);
            }
            // COURSE_ID is the plan's current day passed through SportsCourseRepository.toIndex.
            int type = coursePlan.courseType;
            int position = coursePlan.currentDay;
            Map<String, Object> params = new HashMap<>();
            params.put("COURSE_TYPE", type);
            params.put("COURSE_NAME", SportsCourseRepository.getCourseName(type));
            params.put("COURSE_ID", SportsCourseRepository.toIndex(position));
            params.put("USER_CLICK_FIRST", first);
            EventTracker.dispatch("page_home", params);
        }
    }

    @Override
    public final void showForceUpdate(UpdateConfig config) {
        // Created and attached once, then given the new content on each call, with the force flag
        // set to true.
        if (forceUpdateDialog == null) {
            forceUpdateDialog = new UpdateDialog();
            forceUpdateDialog.attachTo(getSupportFragmentManager());
        }
        forceUpdateDialog.contentHtml = config.content;
        forceUpdateDialog.forceUpdate = true;
        // The listener and the show call go to the dialog returned by allowDismiss.
        UpdateDialog dialog = forceUpdateDialog.allowDismiss();
        dialog.updateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFollowOnStop = false;
            }
        };
        dialog.showDialog();
    }

    @Override
    public final void showOptionalUpdate(UpdateConfig config) {
        // An optional update is skipped entirely while the forced update dialog is showing.
        if (forceUpdateDialog == null || !forceUpdateDialog.isShowing()) {
            if (optionalUpdateDialog == null) {
                optionalUpdateDialog = new UpdateDialog();
                optionalUpdateDialog.attachTo(getSupportFragmentManager());
            }
            optionalUpdateDialog.contentHtml = config.content;
            optionalUpdateDialog.forceUpdate = false;
            optionalUpdateDialog.updateListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFollowOnStop = false;
                }
            };
            optionalUpdateDialog.showDialog();
        }
    }

    @Override
    public final void refreshConfig() {
        // Posts UPDATE_CONFIG on the event bus for its other subscribers.
        EventBusHelper.post("UPDATE_CONFIG");
    }

    @Override
    public final void showRateDialog() {
        // show the rate dialog unless an update dialog is showing
        if ((forceUpdateDialog != null && forceUpdateDialog.isShowing())
                || optionalUpdateDialog != null && optionalUpdateDialog.isShowing()) {
            return;
        }
        if (rateDialog == null) {
            rateDialog = new RateDialog();
            rateDialog.attachTo(getSupportFragmentManager());
        }
        // The click listener is replaced on each call so that it clears showFollowOnStop.
        rateDialog.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFollowOnStop = false;
            }
        };
        rateDialog.showDialog();
    }

    @Subscribe
    public void onReceive(String action) {
        // SHOW_RATE defers a rate check to the next page change, UPDATE_SHOW asks the presenter
        // for an update check, and EVENT_SELECT_PLAN rebuilds the screen from the presenter's
        // current plan.
        if (TextUtils.equals(action, "SHOW_RATE")) {
            pendingRate = true;
        } else if (TextUtils.equals(action, "UPDATE_SHOW")) {
            ((MainContract.Presenter) presenter).checkUpdate(true);
        } else if (TextUtils.equals(action, "EVENT_SELECT_PLAN")) {
            showCoursePlan(((MainContract.Presenter) presenter).getCoursePlan());
        }
    }

    @Subscribe
    public void onReceiveCompleteCourseInfo(DayProgress dayProgress) {
        // Progress past the last page is clamped, so a total of 31 scrolls to page 29.
        currentPosition = Math.min(dayProgress.totalCount, 29);
        mContentList.smoothScrollToPosition(currentPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Any posted FinishEvent closes this screen.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the first-install flag means the first-install exit dialog is not offered in
        // later sessions.
        PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        // The banner listener is cleared before the ad is destroyed and its reference dropped.
        if (bannerManager != null) {
            bannerManager.clearListener();
            bannerManager.destroy();
            bannerManager = null;
        }
        NotificationHelper.cancelNotification(this);
        // Resets the application's ready flag, which onKeyUp reads when deciding on the exit
        // dialogs.
        CoachApplication.setReady(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back dialogs that are still added when the screen starts again are dismissed, for
        // example after the exit dialog's button opened a workout.
        if (workoutExitDialog != null && workoutExitDialog.isAdded()) {
            workoutExitDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isAdded()) {
            exitDialog.dismiss();
        }
        // Set to true on every start; the external links and the update and rate dialogs set it to
        // false.
        showFollowOnStop = true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret;
        // Back first closes an open menu. Otherwise it shows at most one retention dialog per
        // activity instance, chosen by first-install state and whether any workouts are recorded
        // today, and finishes when neither applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerOpened) {
                slidingMenu.close();
                return true;
            } else {
                // Today's records are queried by date range here and fetched again through
                // getRecordsToday. The first result feeds the first-install check and the second
                // feeds the workout dialog check.
                List<CourseRecord> list = CourseRecordRepository.getDao().queryBuilder()
                        .where(CourseRecordDao.Properties.Date.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd())).build().list();
                boolean hasRecordsToday = !(list == null || list.size() == 0);
                boolean isReady = CoachApplication.isReady();
                Logger.info("onKeyUp", String.valueOf(isReady));
                List<CourseRecord> todayRecords = CourseRecordRepository.getRecordsToday();
                // The first exit dialog is shown only on a first install, with no workout
                // today, no earlier prompt and the application not ready.
                if (PrefsManager.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", true)
                        && !exitDialog.isDetached() && !hasRecordsToday && !exitPromptShown && !isReady) {
                    exitDialog.show(getSupportFragmentManager(), "");
                    exitPromptShown = true;
                    String exitPrompt = ResourceHelper.getFormattedString(R.string.app_back_dialog_btn, "1");
                    exitDialog.buttonText = exitPrompt;
                    if (exitDialog.buttonView != null) {
                        exitDialog.buttonView.setText(exitPrompt);
                    }

                } else {
                    if (!exitPromptShown && !isReady && (todayRecords == null || todayRecords.size() == 0)) {
                        workoutExitDialog.show(getSupportFragmentManager(), "");
                        exitPromptShown = true;

                        // With no reminder time the upper button offers the one-button text.
                        int[] time = ReminderClassRepository.getEarliestTime();
                        if (time == null) {
                            workoutExitDialog.setAboveText(getString(R.string.workout_back_dialog_one_btn));
                        } else {
                            // Before the earliest reminder time, the button names that time; at or
                            // after it, the one-button text is used. With a reminder at 19:30, a
                            // press at 19:10 shows the time, while 19:30 or 20:05 gets the
                            // one-button text.
                            Calendar calendar = Calendar.getInstance();
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            String btnText = ResourceHelper.getFormattedString(R.string.workout_back_dialog_two_btn, ReminderClassRepository.formatEarliestTime());
                            if (hour > time[0]) {
                                btnText = CoachApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                            } else if (hour == time[0] && minute >= time[1]) {
                                btnText = CoachApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                            }
                            workoutExitDialog.setAboveText(btnText);
                        }
                        workoutExitDialog.setContent(CoachApplication.getInstance().getString(R.string.workout_back_dialog_content));
                    } else {
                        // Once a dialog has been shown, the application is ready, or a workout is
                        // recorded today, Back simply finishes.
                        finish();
                    }
                }
                // Back is always consumed here, whether a dialog opened or the activity finished.
                ret = true;
            }
        } else {
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    @Override
    public final void onDrawerOpened() {
        drawerOpened = true;
    }

    @Override
    public final void onDrawerClosed() {
        drawerOpened = false;
    }
}
