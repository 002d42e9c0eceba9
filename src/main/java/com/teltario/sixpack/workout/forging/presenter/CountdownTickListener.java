/*
 * Turns each countdown value n into view updates. Values above 0 show n minus one on screen, and
 * values 4 to 2 also show n minus one as text. A value of 1 posts a MusicCommandEvent, and 0 tells
 * the view the countdown has finished.
 */
package com.teltario.sixpack.workout.forging.presenter;

import io.reactivex.functions.Consumer;

import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.MusicCommandEvent;

final class CountdownTickListener implements Consumer
{

    private final CountdownPresenterImpl presenter;

    CountdownTickListener(CountdownPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object countdownValue)
    {
        Integer countdown = (Integer) countdownValue;
        if (countdown > 0)
        {
            presenter.getView().showCountdown(countdown - 1);
        }
        // The branches exclude one another, so value 1 posts the event and only value 0 reaches
        // the finish call.
        if (countdown - 1 <= 3 && countdown - 1 > 0)
        {
            presenter.getView().showText(String.valueOf(countdown - 1));
        }
        else if (countdown - 1 == 0)
        {
            EventBusHelper.post(new MusicCommandEvent(4));
        }
        else if (countdown == 0)
        {
            presenter.getView().onCountdownFinished();
        }
    }
}
