/*
 * Shows the about screen: the app version, links to the agreement and privacy pages, and an update
 * row with a "new" badge. The base class builds the UpdatePresenterImpl from createPresenter. The
 * presenter calls back into setUpdateFlag to show or hide the badge. Tapping the update row
 * refreshes that flag and opens a store page, using the configured link when one exists and
 * otherwise the app's package name. The screen also closes itself when a FinishEvent arrives on
 * the Otto bus.
 */
package com.teltario.sixpack.workout.settings;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.CoachMvpActivity;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.settings.contract.UpdateContract;
import com.teltario.sixpack.workout.settings.presenter.UpdatePresenterImpl;
import com.teltario.sixpack.workout.util.AppInfoUtils;
import com.teltario.sixpack.workout.util.StoreLauncher;
import com.squareup.otto.Subscribe;

public class AboutMeActivity extends CoachMvpActivity implements UpdateContract.UpdateView {
  @BindView(R.id.iv_new)
  ImageView mNew;
  @BindView(R.id.privacy_policy_tv)
  TextView mPrivacyTv;
  @BindView(R.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tv_offcial_version)
  TextView mVersionName;

  @OnClick({R.id.ll_update_version})
  void onUpdateVersionClick(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.ll_update_version:
      {
        // Cleared because the user is about to leave for the store. onStart sets the inherited
        // flag back to true when the screen returns.
        this.showFollowOnStop = false;
        ((UpdateContract.UpdatePresenter) this.presenter).refreshUpdateFlag();
        // Refreshed first so the link read next reflects the latest update config.
        String storeLink = ((UpdateContract.UpdatePresenter) this.presenter).getUpdateConfig().path;
        if (TextUtils.isEmpty(storeLink))
        {
          // no link available: open this app's own store page
          StoreLauncher.openAppStore("com.teltario.sixpack.workout");
          return;
        }
        // A non-empty store link is used as given, in place of the package name.
        StoreLauncher.openAppStore(storeLink);
      }
    }
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.act_about;
  }

  @Override
  protected final void bindPresenter() {
    super.bindPresenter();
  }

  @OnClick({R.id.end_agreement_tv})
  public void clickAgreement() {
    // The boolean picks the page: false opens the agreement here, true opens the privacy policy in
    // clickPrivacy.
    WebviewActivity.start(this, false);
  }

  @OnClick({R.id.privacy_policy_tv})
  public void clickPrivacy() {
    WebviewActivity.start(this, true);
  }

  @Override
  protected final MvpContract.MvpPresenter createPresenter() {
    return new UpdatePresenterImpl();
  }

  @Override
  public final Context getViewContext() {
    return this;
  }

  /**
   * Called by the Otto bus, so any component that posts a FinishEvent closes this screen.
   */
  @Subscribe
  public void onFinishReceive(FinishEvent event) {
    finish();
  }

  @Override
  protected final void initData() {
    String versionFormat = CoachApplication.getInstance().getString(R.string.offcial_version);
    String versionName = AppInfoUtils.getVersionName(this);
    // The installed version name fills the placeholder in the localized version string.
    this.mVersionName.setText(String.format(versionFormat, versionName));
    setupToolbar(this.mToolbar, R.string.coach_about);
    setTransparentStatusBar(true);
  }

  @Override
  protected final void loadData() {
    super.loadData();
  }

  @Override
  protected void onStart() {
    super.onStart();
    this.showFollowOnStop = true;
  }

  @Override
  public final void setUpdateFlag(boolean visible) {
    // GONE rather than INVISIBLE, so the hidden badge also gives up its layout space.
    this.mNew.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
