/*
 * Binds the date-cell holder: the constructor fills both text fields from the row view by id, and
 * unbind nulls them again, which is allowed only once per binding object.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class RecordDateViewHolder_ViewBinding implements Unbinder {
  private RecordDateViewHolder target;

  @UiThread
  public RecordDateViewHolder_ViewBinding(RecordDateViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here, so the row layout must contain
    // both ids.
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'mWeek'", TextView.class);
    target.mDayOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_sun_date, "field 'mDayOfMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeek = null;
    target.mDayOfMonth = null;
  }
}
