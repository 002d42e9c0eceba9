/*
 * Connects ResetDialog's annotated fields and click handler to the views of an inflated layout,
 * and later releases them. The constructor looks up each required view by id and casts it to
 * TextView. It gives the cancel and yes views debouncing click listeners that call onClickBtn.
 * unbind clears the fields and those listeners, and may be called only once per binding.
 */
package com.teltario.sixpack.workout.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class ResetDialog_ViewBinding implements Unbinder {
  private ResetDialog target;

  /**
   * The cancel and yes views are kept here so unbind can detach their listeners after the dialog's
   * fields are nulled.
   */
  private View cancelView;

  private View yesView;

  @UiThread
  public ResetDialog_ViewBinding(ResetDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClickBtn'");
    target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly, so
    // a fast double tap reaches onClickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mOkTv' and method 'onClickBtn'");
    target.mOkTv = Utils.castView(view, R.id.tv_yes, "field 'mOkTv'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickBtn(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDialog target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mHintTv = null;
    target.mCancelTv = null;
    target.mOkTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
