/*
 * Wires HealthFragment to its layout. The constructor looks up each required view by id, casts it
 * and stores it in the matching fragment field, then attaches debounced click listeners that route
 * both clickable views to HealthFragment.add. The two clickable views are kept so that unbind can
 * detach their listeners. unbind then clears every field it set.
 */
package com.teltario.sixpack.workout.slim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.slim.view.GradientProgress;
import com.teltario.sixpack.workout.slim.view.chart.LineChart;

public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private HealthFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewAdd;

  private View viewBim;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if a view is missing or has the wrong type; the
    // string names the field in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", GradientProgress.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mGender'", ImageView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mHeight'", TextView.class);
    target.mHealthRange = Utils.findRequiredViewAsType(source, R.id.tv_health_range, "field 'mHealthRange'", TextView.class);
    target.mLightest = Utils.findRequiredViewAsType(source, R.id.tv_hightest, "field 'mLightest'", TextView.class);
    target.mHeaviest = Utils.findRequiredViewAsType(source, R.id.tv_heavies, "field 'mHeaviest'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_weight, "field 'mCurrentWeight'", TextView.class);
    target.mWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnit'", TextView.class);
    target.mHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'mHeightUnit'", TextView.class);
    target.mChartUnit = Utils.findRequiredViewAsType(source, R.id.tv_char_unit, "field 'mChartUnit'", TextView.class);
    target.mChildHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_child, "field 'mChildHeight'", TextView.class);
    target.mChildHeigtUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_child_unit, "field 'mChildHeigtUnit'", TextView.class);
    // Both clickable views call the same add method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    viewAdd = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bim, "method 'add'");
    viewBim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mChart = null;
    target.mGender = null;
    target.mWeight = null;
    target.mHeight = null;
    target.mHealthRange = null;
    target.mLightest = null;
    target.mHeaviest = null;
    target.mCurrentWeight = null;
    target.mWeightUnit = null;
    target.mHeightUnit = null;
    target.mChartUnit = null;
    target.mChildHeight = null;
    target.mChildHeigtUnit = null;

    // Detaches the listeners so the views no longer call into the fragment after unbinding.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBim.setOnClickListener(null);
    viewBim = null;
  }
}
