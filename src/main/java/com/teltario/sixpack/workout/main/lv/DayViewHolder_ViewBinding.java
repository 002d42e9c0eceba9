/*
 * ButterKnife binder for DayViewHolder. It fills the holder's three view fields from the item view
 * by id, and unbind clears them.
 */
package com.teltario.sixpack.workout.main.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class DayViewHolder_ViewBinding implements Unbinder
{
  private DayViewHolder target;

  @UiThread
  public DayViewHolder_ViewBinding(DayViewHolder target, View view)
  {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from the inflated
    // layout, so the layout must contain all three ids.
    target.dayTv = Utils.findRequiredViewAsType(view, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.dayLayout = Utils.findRequiredView(view, R.id.day_layout, "field 'dayLayout'");
    target.lineView = Utils.findRequiredView(view, R.id.day_line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind()
  {
    DayViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dayTv = null;
    target.dayLayout = null;
    target.lineView = null;
  }
}
