/*
 * Connects a WeeksPicker to its inflated layout. The constructor looks up the wheel into mPicker
 * and routes both the OK and cancel views to onclick, passing the tapped view. unbind releases
 * these references again. The constructor must run before the picker uses mPicker, and unbind may
 * run only once.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.aigestudio.wheelpicker.WheelPicker;

public class WeeksPicker_ViewBinding implements Unbinder {
  private WeeksPicker target;

  private View okView;

  private View cancelView;

  @UiThread
  public WeeksPicker_ViewBinding(final WeeksPicker target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the quoted text names the member in that
    // error.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick, "field 'mPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    okView = view;
    // The debouncing listener drops clicks that arrive right after one another, so a rapid double
    // tap does not fire onclick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeksPicker target = this.target;
    // A second unbind fails here instead of quietly clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
