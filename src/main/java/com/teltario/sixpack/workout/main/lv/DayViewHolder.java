/*
 * View holder for one training day, with its number text, tappable layout and selection line bound
 * through ButterKnife. DayAdapter assigns the listener on every bind.
 */
package com.teltario.sixpack.workout.main.lv;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;

public class DayViewHolder  extends BaseViewHolder {

  @BindView(R.id.day_tv)
  TextView dayTv;

  @BindView(R.id.day_layout)
  View dayLayout;

  @BindView(R.id.day_line_view)
  View lineView;

  /**
   * Replaced on every bind by DayAdapter with a forwarder to the adapter's own listener.
   */
  DayViewHolder.OnDayClickListener clickListener;

  public DayViewHolder(View view) {
    super(view);
  }

  public interface OnDayClickListener {
    void onDayClick(int position);
  }

}
