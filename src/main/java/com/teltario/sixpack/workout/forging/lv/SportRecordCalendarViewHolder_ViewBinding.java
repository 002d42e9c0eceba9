/*
 * Assigns the rl_list view of the source view to SportRecordCalendarViewHolder.mDateList, and
 * clears it on unbind. findRequiredViewAsType fails if rl_list is missing or not a RecyclerView.
 * The first unbind nulls target, so a second call throws IllegalStateException.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class SportRecordCalendarViewHolder_ViewBinding implements Unbinder {
  private SportRecordCalendarViewHolder target;

  @UiThread
  public SportRecordCalendarViewHolder_ViewBinding(SportRecordCalendarViewHolder target,
      View source) {
    this.target = target;

    target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordCalendarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateList = null;
  }
}
