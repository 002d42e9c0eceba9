/*
 * Connects a ForgingDetailsFg to its inflated layout through ButterKnife. The constructor looks up
 * each annotated view by id, stores it in the fragment's field and wires the toolbar back button
 * to onClose. unbind undoes all of this in one pass, clearing every field and the click listener.
 * Unlike the ForgingDetails binding, the two switch buttons are bound only as fields, with no
 * click handler.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class ForgingDetailsFg_ViewBinding implements Unbinder {
  private ForgingDetailsFg target;

  private View viewClose;

  @UiThread
  public ForgingDetailsFg_ViewBinding(final ForgingDetailsFg target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so a layout without one of these views fails here rather than later.
    target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
    target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
    target.mActionDescTv = Utils.findRequiredViewAsType(source, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
    target.mLastView = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView'");
    target.mNextView = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView'");
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
    viewClose = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgingDetailsFg target = this.target;
    // target is nulled before anything else, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionAnimIv = null;
    target.mActionCountTv = null;
    target.mActionTitleTv = null;
    target.mActionDescTv = null;
    target.mLastView = null;
    target.mNextView = null;
    target.mBannerLayout = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
