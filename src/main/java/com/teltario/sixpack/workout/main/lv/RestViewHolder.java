/*
 * View holder for a rest day; it holds only the inflated view.
 */
package com.teltario.sixpack.workout.main.lv;

import android.view.View;

import com.teltario.sixpack.workout.coach.BaseViewHolder;

public final class RestViewHolder extends BaseViewHolder {
  public RestViewHolder(View view) {
    super(view);
  }
}
