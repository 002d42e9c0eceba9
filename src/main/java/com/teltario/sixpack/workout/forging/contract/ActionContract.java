/*
 * Contract for the timed action screen. The presenter drives the lead-in countdown, the
 * announcement text, the elapsed clock and the per-tick callbacks on the view. Its implementation
 * keeps progress counters in shared workout state.
 */
package com.teltario.sixpack.workout.forging.contract;

import com.teltario.sixpack.workout.data.model.SportsAction;

import java.util.ArrayList;

public interface ActionContract
{

    interface ActionView extends BaseContract.BaseView
    {
        void showCountdown(int second);

        void showText(String text);

        void clearCountdown();

        void showElapsed(String desc);

        void onActionTick();
    }

    interface ActionModel extends BaseContract.BaseModel
    {

    }

    interface ActionPresenter extends BaseContract.BasePresenter<ActionView>
    {

        void startActionTimer(SportsAction action);

        void announceAction(SportsAction action, int totalSets);

        /**
         * The implementation stores each action's share of the total time in shared state and does
         * not call the view.
         */
        void calculateProgress(ArrayList<SportsAction> actions);

        void startWorkoutClock();

        void stopActionTimer();

    }
}
