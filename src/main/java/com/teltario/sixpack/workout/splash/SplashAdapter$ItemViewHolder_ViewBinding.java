/*
 * Connects an ItemViewHolder's mGuideImg to the item_guide_bg_img ImageView inside the holder's
 * item view, and clears it on unbind. The lookup fails when that view is absent or is not an
 * ImageView.
 */
package com.teltario.sixpack.workout.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class SplashAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SplashAdapter.ItemViewHolder target;

  @UiThread
  public SplashAdapter$ItemViewHolder_ViewBinding(SplashAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mGuideImg = Utils.findRequiredViewAsType(source, R.id.item_guide_bg_img, "field 'mGuideImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdapter.ItemViewHolder target = this.target;
    // Guards against unbinding twice: the target reference is dropped after the first call, so a
    // repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideImg = null;
  }
}
