/*
 * Connects a ForgingDetails to its inflated layout through ButterKnife. The constructor finds each
 * annotated view by id, stores it in the target's fields and attaches click listeners for the
 * previous, next and toolbar back buttons. The switch buttons serve both as fields and as click
 * sources. The binding keeps its own reference to each clickable view, so unbind can detach the
 * listeners after the target's fields are cleared. unbind may run once; a second call throws.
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

public class ForgingDetails_ViewBinding implements Unbinder {
  private ForgingDetails target;

  private View viewLast;

  private View viewNext;

  private View viewClose;

  @UiThread
  public ForgingDetails_ViewBinding(final ForgingDetails target, View source) {
    this.target = target;

    View view;
    target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
    target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
    target.mActionDescTv = Utils.findRequiredViewAsType(source, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
    // One lookup serves both the mLastView field and the onLastAction click; the description names
    // both uses, so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onLastAction'");
    target.mLastView = view;
    viewLast = view;
    // Debouncing ignores a click that arrives before the previous one has been handled, so a quick
    // double tap steps only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onNextAction'");
    target.mNextView = view;
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextAction();
      }
    });
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
    viewClose = view;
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
    ForgingDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionAnimIv = null;
    target.mActionCountTv = null;
    target.mActionTitleTv = null;
    target.mActionDescTv = null;
    target.mLastView = null;
    target.mNextView = null;
    target.mBannerLayout = null;

    // The listeners are removed through the binding's own references because the target's view
    // fields were nulled above.
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
