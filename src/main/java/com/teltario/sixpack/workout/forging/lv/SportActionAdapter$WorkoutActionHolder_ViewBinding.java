/*
 * Binds three views of a WorkoutActionHolder by id, and unbind clears them. The constructor looks
 * up fiv_action, tv_action_title and tv_action_time as ImageView and TextViews;
 * findRequiredViewAsType fails when a view is missing or of another type, naming the field in the
 * message. Because unbind nulls target, a second call throws IllegalStateException.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class SportActionAdapter$WorkoutActionHolder_ViewBinding implements Unbinder {
  private SportActionAdapter.WorkoutActionHolder target;

  @UiThread
  public SportActionAdapter$WorkoutActionHolder_ViewBinding(SportActionAdapter.WorkoutActionHolder target,
      View source) {
    this.target = target;

    target.actionCourseFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'actionCourseFiv'", ImageView.class);
    target.actionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'actionTitleTv'", TextView.class);
    target.actionTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'actionTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportActionAdapter.WorkoutActionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionCourseFiv = null;
    target.actionTitleTv = null;
    target.actionTimeTv = null;
  }
}
