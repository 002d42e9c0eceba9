/*
 * RecyclerView adapter for the training days. It picks one of three row layouts per DayItem: rest,
 * no course, or a course with a nested list of actions. Only course rows get data on bind, where a
 * fresh action adapter is built from the day's exercises through SportsActionRepository and wired
 * to the holder's click listener.
 */
package com.teltario.sixpack.workout.main.lv;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.data.course.SportsActionRepository;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.data.model.SportsItem;
import com.teltario.sixpack.workout.data.model.DayItem;
import com.teltario.sixpack.workout.forging.lv.SportActionAdapter;
import com.teltario.sixpack.workout.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public final class TrainingAdapter extends ClickableAdapter {

  /**
   * These three view-type codes link getItemViewType to onCreateViewHolder.
   */
  private static int TYPE_HAS_SPORT = 0;
  private static int TYPE_NO_SPORT = 1;
  private static int TYPE_REST = 2;

  public List<DayItem> days = new ArrayList<>();

  @Override
  public final int getItemCount() {
    return days.size();
  }

  @Override
  public final int getItemViewType(int position) {
    DayItem day = days.get(position);
    // A rest day is a rest row whatever its type. Otherwise TYPE_NO_COURSE gives the empty row and
    // any other type gives a course row.
    if (day.rest) {
      return TYPE_REST;
    } else {
      return day.type == DayItem.TYPE_NO_COURSE ? TYPE_NO_SPORT : TYPE_HAS_SPORT;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    super.onBindViewHolder(holder, position);
    if (holder instanceof HasSportViewHolder) {
      HasSportViewHolder hasSport = (HasSportViewHolder)holder;
      DayItem day = days.get(position);
      // Each bind builds a new layout manager and action adapter, so a recycled holder never shows
      // the previous day's actions.
      hasSport.layoutManager = new LinearLayoutManager(hasSport.itemView.getContext());
      hasSport.mStageList.setLayoutManager(hasSport.layoutManager);
      hasSport.actionAdapter = new SportActionAdapter(hasSport.itemView.getContext());
      hasSport.actionAdapter.setOnItemClickListener(hasSport.itemClickListener);
      hasSport.mStageList.setItemAnimator(new DefaultItemAnimator());
      hasSport.mStageList.setAdapter(hasSport.actionAdapter);


      hasSport.course = day.course;

      SportsCourse course = hasSport.course;
      List<SportsAction> actions = new ArrayList<>();
      // A null course or an empty exercise list leaves actions empty, so the nested list shows no
      // rows.
      if (ObjectUtils.isNotNull(course) && ObjectUtils.isNotEmptyCollection(course.getExercise())) {
        for (SportsItem item : course.getExercise()) {
          // Each exercise item is matched to its action by id, and the item's own time and rest
          // are written onto the action that was found.
          SportsAction action = SportsActionRepository.findByActionId(item.getActionId());
          action.setTime(item.getTime());
          action.setRest(item.getRest());
          actions.add(action);
        }
      }

      // The same list is kept on the holder, because its click listener passes it to the current
      // course.
      hasSport.actions = actions;

      hasSport.actionAdapter.setData(hasSport.actions);

    }

  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Any view type other than TYPE_HAS_SPORT and TYPE_REST falls back to the no-course row.
    if (viewType == TYPE_HAS_SPORT) {
      return new HasSportViewHolder(inflater.inflate(R.layout.item_sport_has_layout, parent, false));
    } else if (viewType == TYPE_REST) {
      return new RestViewHolder(inflater.inflate(R.layout.item_sport_rest_layout, parent, false));
    } else {
      return new NoSportViewHolder(inflater.inflate(R.layout.item_sport_no_layout, parent, false));
    }
  }

}
