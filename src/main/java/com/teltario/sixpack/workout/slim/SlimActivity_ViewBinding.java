/*
 * Links SlimActivity's fields to the views in a layout and sends save and back-arrow clicks to its
 * onClick. The constructor looks up each view by id and casts it to the field's type. The
 * library's Utils reports an error naming the field or method when a required view is missing or
 * of another type. unbind reverses this once: it clears every field and click listener and refuses
 * a second call.
 */
package com.teltario.sixpack.workout.slim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class SlimActivity_ViewBinding implements Unbinder {
  /**
   * A null target after unbind marks the bindings as cleared.
   */
  private SlimActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View saveView;

  private View arrowView;

  @UiThread
  public SlimActivity_ViewBinding(final SlimActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the view is absent or has the
    // wrong type.
    target.mGroupWeight = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mGroupWeight'", RadioGroup.class);
    target.mGroupHeight = Utils.findRequiredViewAsType(source, R.id.rg_height, "field 'mGroupHeight'", RadioGroup.class);
    target.mGroupGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGroupGender'", RadioGroup.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mFemale'", RadioButton.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mKg'", RadioButton.class);
    target.mCm = Utils.findRequiredViewAsType(source, R.id.rb_cm, "field 'mCm'", RadioButton.class);
    target.mLLInHeightGroup = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'mLLInHeightGroup'", LinearLayout.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
    target.mCmHeight = Utils.findRequiredViewAsType(source, R.id.et_cm_height, "field 'mCmHeight'", EditText.class);
    target.mInHeightFit = Utils.findRequiredViewAsType(source, R.id.et_in_height_fit, "field 'mInHeightFit'", EditText.class);
    target.mInHeightIn = Utils.findRequiredViewAsType(source, R.id.et_in_height_in, "field 'mInHeightIn'", EditText.class);
    // The save view is looked up once as a plain View because it serves as both a field and a
    // click target; it is cast separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'mSaveButton' and method 'onClick'");
    target.mSaveButton = Utils.castView(view, R.id.iv_save, "field 'mSaveButton'", ImageView.class);
    saveView = view;
    // The library's debouncing listener filters back-to-back clicks before calling doClick. That
    // hands the view to onClick, whose switch on the id picks save or close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'mIn'", RadioButton.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mMale'", RadioButton.class);
    target.mLb = Utils.findRequiredViewAsType(source, R.id.rb_lb, "field 'mLb'", RadioButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mWeightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'mWeightError'", TextView.class);
    target.mHeightError = Utils.findRequiredViewAsType(source, R.id.tv_height_error, "field 'mHeightError'", TextView.class);
    // The back arrow gets only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClick'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlimActivity target = this.target;
    // A second call throws, since the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupWeight = null;
    target.mGroupHeight = null;
    target.mGroupGender = null;
    target.mFemale = null;
    target.mKg = null;
    target.mCm = null;
    target.mLLInHeightGroup = null;
    target.mWeight = null;
    target.mCmHeight = null;
    target.mInHeightFit = null;
    target.mInHeightIn = null;
    target.mSaveButton = null;
    target.mIn = null;
    target.mMale = null;
    target.mLb = null;
    target.mTitle = null;
    target.mWeightError = null;
    target.mHeightError = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    saveView.setOnClickListener(null);
    saveView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
