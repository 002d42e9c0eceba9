/*
 * Binds the empty-state holder: the constructor finds each of the three views in the row view by
 * id and expected type and writes it into the holder. unbind nulls the same fields so the holder
 * drops its view references, and it may run only once per binding object.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class NoDataHolder_ViewBinding implements Unbinder {
  private NoDataHolder target;

  @UiThread
  public NoDataHolder_ViewBinding(NoDataHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.common_no_data_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.common_no_data_img, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.common_no_data_txt, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above.
    this.target = null;

    target.mRelativeLayout = null;
    target.mImageView = null;
    target.mTextView = null;
  }
}
