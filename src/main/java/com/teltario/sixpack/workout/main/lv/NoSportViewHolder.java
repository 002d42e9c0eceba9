/*
 * View holder for a non-rest day with no course; it holds only the inflated view.
 */
package com.teltario.sixpack.workout.main.lv;

import android.view.View;

import com.teltario.sixpack.workout.coach.BaseViewHolder;

public final class NoSportViewHolder extends BaseViewHolder {
  public NoSportViewHolder(View view) {
    super(view);
  }
}
