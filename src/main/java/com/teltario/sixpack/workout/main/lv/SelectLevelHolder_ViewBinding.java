/*
 * ButterKnife binder for SelectLevelHolder. It assigns the holder's four view fields from the item
 * view by id and clears them on unbind.
 */
package com.teltario.sixpack.workout.main.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class SelectLevelHolder_ViewBinding implements Unbinder
{
  private SelectLevelHolder target;

  @UiThread
  public SelectLevelHolder_ViewBinding(SelectLevelHolder target, View view)
  {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so the item
    // layout must provide all four ids with these types.
    target.mBgImg = Utils.findRequiredViewAsType(view, R.id.select_bg_img, "field 'mBgImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.select_title_tv, "field 'mTitleTv'", TextView.class);
    target.mLevelImg = Utils.findRequiredViewAsType(view, R.id.select_level_img, "field 'mLevelImg'", ImageView.class);
    target.mStateTv = Utils.findRequiredViewAsType(view, R.id.select_state_tv, "field 'mStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    SelectLevelHolder target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is dropped before its fields are cleared, so later calls hit the check
    // above.
    this.target = null;

    target.mBgImg = null;
    target.mTitleTv = null;
    target.mLevelImg = null;
    target.mStateTv = null;
  }
}
