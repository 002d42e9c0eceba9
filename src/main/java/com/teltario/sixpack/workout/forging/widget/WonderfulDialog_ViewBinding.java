/*
 * Binds a WonderfulDialog to its layout. The constructor fills the content text field and routes
 * clicks on the close icon to onViewClicked. unbind clears both, so the dialog's views can be
 * released. Calling unbind a second time throws.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class WonderfulDialog_ViewBinding implements Unbinder {
  private WonderfulDialog target;

  private View cancelView;

  @UiThread
  public WonderfulDialog_ViewBinding(final WonderfulDialog target, View source) {
    this.target = target;

    View view;
    target.mTvWonderfulContent = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_content, "field 'mTvWonderfulContent'", TextView.class);
    // The close icon is kept in a field only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.im_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulDialog target = this.target;
    // target is nulled right after this check, so each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWonderfulContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
