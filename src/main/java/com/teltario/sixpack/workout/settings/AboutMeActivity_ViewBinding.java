/*
 * Connects AboutMeActivity's annotated fields and click methods to its layout. The constructor
 * looks up each required view in the source view, stores it in the activity's field, and installs
 * debouncing click listeners that call the matching activity method. The views that carry
 * listeners are kept here so that unbind can detach them. unbind then nulls every field it set. It
 * may run only once per binding.
 */
package com.teltario.sixpack.workout.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;
  private View privacyView;
  private View agreementView;
  private View updateVersionView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity activity, View source) {
    this.target = activity;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    activity.mVersionName = Utils.findRequiredViewAsType(source, R.id.tv_offcial_version, "field 'mVersionName'", TextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    // The privacy text is both a bound field and a click target, so it is found once and then cast
    // for the field.
    View clickView = Utils.findRequiredView(source, R.id.privacy_policy_tv, "field 'mPrivacyTv' and method 'clickPrivacy'");
    activity.mPrivacyTv = Utils.castView(clickView, R.id.privacy_policy_tv, "field 'mPrivacyTv'", TextView.class);
    privacyView = clickView;
    // The debouncing listener ignores a repeated tap that arrives before the first has been
    // handled, so the page is not opened twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        activity.clickPrivacy();
      }
    });
    activity.mNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNew'", ImageView.class);
    clickView = Utils.findRequiredView(source, R.id.end_agreement_tv, "method 'clickAgreement'");
    agreementView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        activity.clickAgreement();
      }
    });
    // The update row passes the clicked view so onUpdateVersionClick can switch on its id.
    clickView = Utils.findRequiredView(source, R.id.ll_update_version, "method 'onUpdateVersionClick'");
    updateVersionView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        activity.onUpdateVersionClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity activity = this.target;
    // A second unbind call fails loudly here instead of clearing views that were already released.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    activity.mVersionName = null;
    activity.mToolbar = null;
    activity.mPrivacyTv = null;
    activity.mNew = null;
    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity through the anonymous listeners.
    this.privacyView.setOnClickListener(null);
    this.privacyView = null;
    this.agreementView.setOnClickListener(null);
    this.agreementView = null;
    this.updateVersionView.setOnClickListener(null);
    this.updateVersionView = null;
  }
}
