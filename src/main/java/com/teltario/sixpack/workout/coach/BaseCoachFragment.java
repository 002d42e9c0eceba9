package com.teltario.sixpack.workout.coach;

import android.content.Context;

import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;

import java.util.ArrayList;

/**
 * A page of the workout session, hosted by a CoachActivity that shows the next pages.
 */
public abstract class BaseCoachFragment extends BaseFragment {
    /**
     * The session's actions, read in initView; may be null or empty.
     */
    protected ArrayList<SportsAction> actions;
    protected CoachActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CoachActivity; attaching anywhere else throws ClassCastException.
        hostActivity = (CoachActivity) context;
    }

    @Override
    protected void initView() {
        // Read from the shared CurrentCourse each time the view is built.
        actions = CurrentCourse.getInstance().actions;
    }
}
