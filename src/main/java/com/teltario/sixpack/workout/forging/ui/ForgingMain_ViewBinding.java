/*
 * Connects ForgingMain's fragment container field to the content_layout view through ButterKnife.
 * The lookup throws if the view is missing or not a FrameLayout, and unbind, allowed once, clears
 * the field.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class ForgingMain_ViewBinding implements Unbinder {
  private ForgingMain target;

  @UiThread
  public ForgingMain_ViewBinding(ForgingMain target, View source) {
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgingMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
  }
}
