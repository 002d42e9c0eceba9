/*
 * RecyclerView adapter for the level choices. Each LevelItem sets the icon, background, title and
 * a checked or unchecked state mark on a SelectLevelHolder.
 */
package com.teltario.sixpack.workout.main.lv;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.data.model.LevelItem;

import java.util.ArrayList;
import java.util.List;

public final class SelectLevelAdapter extends ClickableAdapter {

  /**
   * Assigned directly by the owner; getItemCount and binding both read it, so it must not be null.
   */
  public List<LevelItem> levels = new ArrayList<>();

  @Override
  public final int getItemCount() {

    return levels.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    SelectLevelHolder levelViewHolder = (SelectLevelHolder)holder;
    LevelItem level = levels.get(position);

    // icon and background are drawable resource ids taken from the LevelItem.
    levelViewHolder.mLevelImg.setImageResource(level.icon);
    levelViewHolder.mBgImg.setImageResource(level.background);
    levelViewHolder.mTitleTv.setText(level.name);
    // Both branches set a background, so a recycled holder never keeps the previous level's
    // checked state.
    if (level.selected) {
      levelViewHolder.mStateTv.setBackgroundResource(R.drawable.ic_select_workout_checkmark);
    } else {
      levelViewHolder.mStateTv.setBackgroundResource(R.drawable.shape_workout_select_checkmark_bg);
    }

  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new SelectLevelHolder(inflater.inflate(R.layout.item_select_plan, parent, false));
  }

}
