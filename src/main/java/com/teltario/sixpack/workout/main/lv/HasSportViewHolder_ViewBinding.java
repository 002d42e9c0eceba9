/*
 * ButterKnife binder for HasSportViewHolder. It fills the nested action list from the item view by
 * id, and unbind clears it.
 */
package com.teltario.sixpack.workout.main.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class HasSportViewHolder_ViewBinding implements Unbinder
{
  private HasSportViewHolder target;

  @UiThread
  public HasSportViewHolder_ViewBinding(HasSportViewHolder target, View view)
  {
    this.target = target;

    // This throws if the layout has no stage_list id or if that view is not a RecyclerView.
    target.mStageList = Utils.findRequiredViewAsType(view, R.id.stage_list, "field 'mStageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    HasSportViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mStageList = null;
  }
}
