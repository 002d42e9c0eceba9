/*
 * Binds and releases the three text views of a growth-record row holder. The constructor looks
 * each view up in the row by id, casts it and stores it in the holder's field, and unbind clears
 * those fields and its own target reference.
 */
package com.teltario.sixpack.workout.settings.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding implements Unbinder {
  private GrowthRecordingAdapter.ProfileRecordingViewHolder target;

  @UiThread
  public GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding(GrowthRecordingAdapter.ProfileRecordingViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mVitality = Utils.findRequiredViewAsType(source, R.id.tv_vitality, "field 'mVitality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordingAdapter.ProfileRecordingViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mVitality = null;
  }
}
