/*
 * Connects the four ShareCardView labels to views found by id in the source view, and clears them
 * again on unbind.
 */
package com.teltario.sixpack.workout.settings.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class ShareCardView_ViewBinding implements Unbinder {
  private ShareCardView target;

  @UiThread
  public ShareCardView_ViewBinding(ShareCardView target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or the view is not a TextView, so the layout
    // must contain all four ids.
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_share_card_title, "field 'mShareTitleTv'", TextView.class);
    target.mShareCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_share_course_name, "field 'mShareCourseNameTv'", TextView.class);
    target.mShareTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'mShareTimeTv'", TextView.class);
    target.mShareKcalTv = Utils.findRequiredViewAsType(source, R.id.tv_share_kcal, "field 'mShareKcalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCardView target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareTitleTv = null;
    target.mShareCourseNameTv = null;
    target.mShareTimeTv = null;
    target.mShareKcalTv = null;
  }
}
