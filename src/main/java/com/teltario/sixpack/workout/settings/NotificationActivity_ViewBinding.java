/*
 * Connects the banner's content and close views to NotificationActivity.onViewClicked, which tells
 * them apart by view id. Both views are kept so that unbind can remove their debouncing listeners.
 * unbind may run only once; a second call throws.
 */
package com.teltario.sixpack.workout.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;
  private View contentView;
  private View closeView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity activity, View source) {
    this.target = activity;
    // Both lookups name the same method, because one handler serves both views.
    View clickView = Utils.findRequiredView(source, R.id.notify_content, "method 'onViewClicked'");
    contentView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.notify_close, "method 'onViewClicked'");
    closeView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind after the target has been cleared.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    this.contentView.setOnClickListener(null);
    this.contentView = null;
    this.closeView.setOnClickListener(null);
    this.closeView = null;
  }
}
