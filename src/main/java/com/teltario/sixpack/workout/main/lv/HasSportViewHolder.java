/*
 * View holder for a day that has a course: a nested list of the course's actions.
 */
package com.teltario.sixpack.workout.main.lv;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.forging.lv.SportActionAdapter;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.ui.ForgingDetails;
import com.teltario.sixpack.workout.util.IntentFiller;
import com.teltario.sixpack.workout.util.Navigator;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.widget.recyclerview.click.OnItemClickListener;

import java.util.List;

public class HasSportViewHolder extends BaseViewHolder {


  @BindView(R.id.stage_list)
  RecyclerView mStageList;

  /**
   * course, actions, actionAdapter and layoutManager are all set by TrainingAdapter on each bind.
   */
  SportsCourse course;
  List<SportsAction> actions;

  SportActionAdapter actionAdapter;
  LinearLayoutManager layoutManager;

  /**
   * Opens the details screen for the tapped action and ignores repeated taps.
   */
  OnItemClickListener itemClickListener =
          new OnItemClickListener() {
    @Override
    public final void onItemClick(View view, int position) {
      long currentTime = System.currentTimeMillis();
      boolean fastClick;
      // a click within 400 ms of the previous one is ignored
      if (ObjectUtils.lastClickTime < currentTime && currentTime - ObjectUtils.lastClickTime < 400L) {
        fastClick = true;
      } else {
        ObjectUtils.lastClickTime = currentTime;
        fastClick = false;
      }
      if (!fastClick) {
        // The shared current course gets this day's action list before navigation, so the details
        // screen opens on the same actions, with the tapped position passed as an extra.
        CurrentCourse.getInstance().replaceActions(actions);
        // The view's context is cast to Activity, so this listener works only inside an activity
        // context.
        Navigator.startActivity((Activity)view.getContext(), ForgingDetails.class,
                IntentFiller.position(position));
      }
    }
  };

  public HasSportViewHolder(View itemView) {
    super(itemView);

  }

}
