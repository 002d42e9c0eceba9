/*
 * Runs three RxJava timers for the action screen: a lead-in countdown that feeds announcement text
 * to the view, an action timer that ticks once per action duration through ActionTickListener, and
 * a one-second workout clock. State that must outlive a single timer lives in the ForgingState
 * singleton. There, actionTicks shortens a restarted action timer, workoutSeconds carries the
 * clock total, and progressHistory holds each action's share of the session. Each timer keeps its
 * own Disposable, which is disposed before that timer restarts, and stop and onDestroy dispose all
 * three.
 */
package com.teltario.sixpack.workout.forging.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.forging.contract.ActionContract;
import com.teltario.sixpack.workout.forging.interactor.ForgingActionInteractor;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.teltario.sixpack.workout.util.TtsLocaleHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ActionCountdownPresenter extends BasePresenterImpl<ActionContract.ActionView, ActionContract.ActionModel> implements ActionContract.ActionPresenter
{

    private Disposable countdownDisposable;

    private Disposable actionDisposable;

    private Disposable elapsedDisposable;

    @Override
    public final void startActionTimer(SportsAction action)
    {
        // The running action timer is dropped first so two streams never add to actionTicks at
        // once. If actionTicks already equals time + 2, take(0) completes without a tick.
        dispose(actionDisposable);
        // Ticks once per action duration, in milliseconds, and takes time + 2 - actionTicks ticks.
        // For example, with time 10 and actionTicks 3 it takes 9 ticks, which lets the timer resume
        // after a pause.
        actionDisposable = Observable.interval(action.getDuration(), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(Long::intValue)
                .take(action.getTime() + 2 - ForgingState.getInstance().actionTicks).subscribe(new ActionTickListener(this));
    }

    @Override
    public final void announceAction(SportsAction sportsAction, int totalSets)
    {
        // Without an attached view no countdown starts; otherwise any running lead-in is replaced.
        if (getView() != null)
        {
            // English starts at 10, the second at which the switch builds the action announcement;
            // other locales start at 5, the second of the ready prompt.
            int countdown = TtsLocaleHelper.isEnglish() ? 10 : 5;
            dispose(countdownDisposable);
            countdownDisposable = DateUtils.countdown(countdown).subscribe(new Consumer()
            {
                @Override
                public final void accept(Object value) throws Exception
                {
                    Integer second = (Integer) value;
                    getView().showCountdown(second);
                    switch (second)
                    {
                        case 10:

                            // The first, last or middle phrasing is chosen by comparing
                            // actionNumber with totalSets.
                            int sets = ForgingState.getInstance().actionNumber;
                            String actionName = sportsAction.getName();

                            // A blank unit is spoken as times and any other unit as seconds; e.g.
                            // time 15 with a blank unit gives 15 followed by the times string.
                            String unit = ObjectUtils.isBlank(sportsAction.getUnit()) ?
                                    CoachApplication.getInstance().getString(R.string.tts_unit_times) :
                                    CoachApplication.getInstance().getString(R.string.tts_unit_seconds);
                            String time = sportsAction.getTime() + unit;

                            // The test for 1 comes first, so when totalSets is 1 the single action
                            // gets the first phrasing, not the last.
                            String announced = sets == 1 ?
                                    ResourceHelper.getFormattedString(R.string.tts_workout_action_desc_first, actionName, time) :
                                    sets == totalSets ?
                                            ResourceHelper.getFormattedString(R.string.tts_workout_action_desc_last, actionName, time) :
                                            ResourceHelper.getFormattedString(R.string.tts_workout_action_desc_next, actionName, time);

                            getView().showText(announced);
                            break;
                        // From 4 down to 2 the text is one lower than the second, so second 4
                        // shows 3 and second 2 shows 1, leaving second 1 for the go prompt.
                        case 5:
                            getView().showText(TtsLocaleHelper.getTtsString(R.string.tts_workout_ready));
                            break;
                        case 4:
                            getView().showText(Integer.toString(3));
                            break;
                        case 3:
                            getView().showText(Integer.toString(2));
                            break;
                        case 2:
                            getView().showText(Integer.toString(1));
                            break;
                        case 1:
                            getView().showText(TtsLocaleHelper.getTtsString(R.string.tts_workout_go));
                            break;
                        case 0:
                            getView().clearCountdown();
                            break;
                        // Seconds with no case, such as 9 to 6 in the English lead-in, update only
                        // the number.
                        default:
                            break;
                    }
                }
            });
        }

    }

    @Override
    public final void calculateProgress(ArrayList<SportsAction> data)
    {
        int totalDuration = 0;

        ArrayList<Integer> actionDurationList = new ArrayList<>();
        // Null entries are skipped, so when data holds nulls the fractions no longer line up with
        // data by index.
        for (SportsAction playData : data)
        {
            if (ObjectUtils.isNotNull(playData))
            {
                // A zero duration is weighted as 1000 ms, and each action weighs time times
                // duration; e.g. (time 10, duration 0) and (time 5, duration 2000) both weigh
                // 10000, giving fractions 0.5 and 0.5.
                int duration = playData.getDuration() == 0 ? 1000 : playData.getDuration();

                actionDurationList.add(playData.getTime() * duration);
                totalDuration += playData.getTime() * duration;
            }
        }

        ArrayList<Float> progressList = new ArrayList<>();

        // Division is done in float. An empty input stores an empty list, and a zero total from
        // all-zero times gives NaN fractions.
        for (Integer actionDuration : actionDurationList)
        {
            progressList.add((float) actionDuration / totalDuration);
        }

        // The shared list is replaced, not appended to.
        ForgingState.getInstance().progressHistory = progressList;
    }

    @Override
    public final void startWorkoutClock()
    {
        // Restarts the workout clock so that two timers never increment workoutSeconds together.
        dispose(elapsedDisposable);

        // interval waits one second before its first emission, so the first update comes a second
        // after start; the emitted count is unused, since the total comes from workoutSeconds.
        elapsedDisposable = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function()
                {
                    @Override
                    public final Object apply(Object countdown) throws Exception
                    {
                        Long second = (Long) countdown;
                        return second.intValue();
                    }
                }).subscribe(new Consumer()
                {
                    @Override
                    public final void accept(Object o) throws Exception
                    {
                        // workoutSeconds is the running workout time in seconds shown to the user, and it
                        // persists across restarts of this timer.
                        ForgingState.getInstance().workoutSeconds += 1;
                        getView().showElapsed(DateUtils.formatDuration(ForgingState.getInstance().workoutSeconds));
                    }
                });
    }

    @Override
    public final void stopActionTimer()
    {
        dispose(actionDisposable);
        // Resetting actionTicks makes the next startActionTimer take the full time + 2 ticks
        // instead of the shortened resume count.
        ForgingState.getInstance().actionTicks = 0;
    }

    @Override
    public final MvpContract.Startable createModel()
    {
        return new ForgingActionInteractor();
    }

    @Override
    public final void onDestroy()
    {
        // dispose ignores null and already disposed subscriptions, so repeated calls do nothing
        // more; the ForgingState counters are left unchanged.
        dispose(countdownDisposable);
        dispose(actionDisposable);
        dispose(elapsedDisposable);
    }

    @Override
    public final void stop()
    {
        // The timers are disposed before the base presenter stops.
        onDestroy();
        super.stop();
    }

}
