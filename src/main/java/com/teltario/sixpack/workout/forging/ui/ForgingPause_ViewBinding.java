/*
 * Connects a ForgingPause to its inflated layout through ButterKnife. The constructor looks up the
 * time, title, progress and ad container views and attaches click handlers for the close and
 * restore icons. The binding keeps its own references to the two clickable views, so unbind can
 * detach their listeners after clearing the target's fields.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.forging.widget.ProgressLine;

public class ForgingPause_ViewBinding implements Unbinder {
  private ForgingPause target;

  private View viewClose;

  private View viewRestore;

  @UiThread
  public ForgingPause_ViewBinding(final ForgingPause target, View source) {
    this.target = target;

    View view;
    target.mPauseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_pause_time, "field 'mPauseTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_title, "field 'mTitleTv'", TextView.class);
    // The view under this id must be a ProgressLine, or the lookup throws IllegalStateException
    // naming the field.
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_pause_close, "method 'onClose'");
    viewClose = view;
    // Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_pause_restore, "method 'onPauseRestore'");
    viewRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseRestore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgingPause target = this.target;
    // Only the first unbind succeeds; target is nulled at once, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPauseTimeTv = null;
    target.mTitleTv = null;
    target.mProgressLine = null;
    target.mNativeLayout = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewRestore.setOnClickListener(null);
    viewRestore = null;
  }
}
