/*
 * Butter Knife binding for MainActivity. The constructor finds each required view in the source
 * view and assigns it to the matching MainActivity field; a missing or wrongly typed view throws.
 * It also routes clicks on two views to MainActivity.onClick through debouncing listeners. unbind
 * undoes this by nulling every bound field and detaching both listeners, and it may run only once.
 */
package com.teltario.sixpack.workout.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.widget.recyclerviewpager.RecyclerViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept so unbind can remove the click listener it set on tv_go.
     */
    private View tvGoView;

    /**
     * Kept so unbind can remove the click listener it set on the sliding-bar view.
     */
    private View slidingBarView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
        target.mToolTv = Utils.findRequiredViewAsType(source, R.id.tool_tv, "field 'mToolTv'", TextView.class);
        target.mDayRecycler = Utils.findRequiredViewAsType(source, R.id.day_recycler, "field 'mDayRecycler'", RecyclerView.class);
        target.mCollapsingImg = Utils.findRequiredViewAsType(source, R.id.collapsing_img, "field 'mCollapsingImg'", ImageView.class);
        target.mContentList = Utils.findRequiredViewAsType(source, R.id.home_content_list, "field 'mContentList'", RecyclerViewPager.class);
        target.mShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mShadow'");
        target.mPointImg = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mPointImg'", ImageView.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        // The same view is both the mTvGo field and a click target, so it is looked up once and
        // then cast to TextView.
        tvGoView = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onClick'");
        target.mTvGo = Utils.castView(tvGoView, R.id.tv_go, "field 'mTvGo'", TextView.class);
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been released, so a rapid double tap calls onClick once.
        tvGoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        // This view has no field on MainActivity; it is bound only so its clicks reach onClick.
        slidingBarView = Utils.findRequiredView(source, R.id.iv_sliding_bar_layout, "method 'onClick'");
        slidingBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A null target means unbind already ran, so a second call is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.mAppBar = null;
        target.mToolbarLayout = null;
        target.mToolTv = null;
        target.mDayRecycler = null;
        target.mCollapsingImg = null;
        target.mContentList = null;
        target.mShadow = null;
        target.mPointImg = null;
        target.mBannerLayout = null;
        target.mBottomLayout = null;
        target.mTvGo = null;
        // Removing the listeners drops the anonymous classes that still hold a reference to the
        // activity.
        tvGoView.setOnClickListener(null);
        tvGoView = null;
        slidingBarView.setOnClickListener(null);
        slidingBarView = null;
    }
}
