/*
 * RecyclerView adapter for the row of training days. For each DayItem it sets the day number, or
 * blank text on rest days, plus the text colour, optional background icon and selection underline.
 * It routes a tap on the day layout through the holder's listener to the adapter's public
 * clickListener with the bound position.
 */
package com.teltario.sixpack.workout.main.lv;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.data.model.DayItem;

import java.util.ArrayList;
import java.util.List;

public final class DayAdapter extends ClickableAdapter {
  /**
   * Set by the owner of the adapter. It is read at tap time, so it can be assigned or replaced
   * after binding.
   */
  public DayViewHolder.OnDayClickListener clickListener;

  public List<DayItem> days = new ArrayList<>();

  @Override
  public final int getItemCount() {
    return days.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    super.onBindViewHolder(holder, position);
    final DayViewHolder dayHolder = (DayViewHolder)holder;
    final DayItem day = days.get(position);
    // The tap handler reads the holder's clickListener when the tap happens, so assigning that
    // listener later in this method still takes effect. The position reported is the one captured
    // at bind time.
    dayHolder.dayLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        if (dayHolder.clickListener != null) {
          dayHolder.clickListener.onDayClick(position);
        }

      }
    });


    if (!day.rest) {
      dayHolder.dayTv.setText(String.valueOf(day.number));
    } else {
      dayHolder.dayTv.setText("");
    }

    // textColor is a colour resource id, resolved through the application's resources.
    dayHolder.dayTv.setTextColor(CoachApplication.getInstance().getResources().getColor(day.textColor));

    // An iconRes of 0 means no icon. The background is cleared so a recycled view does not keep an
    // earlier day's icon.
    if (day.iconRes != 0) {
      dayHolder.dayTv.setBackgroundResource(day.iconRes);
    } else {
      dayHolder.dayTv.setBackground(null);
    }

    if (day.selected) {
      dayHolder.lineView.setVisibility(View.VISIBLE);
    } else {
      dayHolder.lineView.setVisibility(View.GONE);
    }

    dayHolder.clickListener = new DayViewHolder.OnDayClickListener() {
      @Override
      public final void onDayClick(int position) {
        if (clickListener != null) {
          clickListener.onDayClick(position);
        }
      }
    };



  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new DayViewHolder(inflater.inflate(R.layout.item_sport_day, parent, false));
  }

}
