/*
 * Loads the current user and the full list of day weights off the main thread, then pushes each
 * result to the chart view on the main thread. Each load wraps one blocking repository call in a
 * Flowable that emits once and completes. It runs on the io scheduler and is delivered on the
 * Android main thread. The two subscriptions are kept in fields so stop can dispose them; start
 * does nothing.
 */
package com.teltario.sixpack.workout.slim.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.course.DayWeightRepository;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.slim.contract.ChartContract;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.DisposeHelper;

import java.util.List;

public final class ChartModel implements ChartContract.ChartModelContract {
    /**
     * Holds only the latest loadUser subscription; a second call replaces it, so stop disposes
     * only that one.
     */
    private Disposable userDisposable;
    private Disposable weightsDisposable;
    private boolean firstRun = true;

    @Override
    public final void loadUser(final ChartContract.ChartViewContract view) {
        // The view is captured when the call is made and receives the user later on the main
        // thread, so it can still be called after the screen is gone unless stop runs first.
        userDisposable = Flowable.create(
                new FlowableOnSubscribe<FitnessUser>() {
                    @Override
                    public final void subscribe(FlowableEmitter<FitnessUser> emitter) throws Exception {
                        // The lookup is keyed by the device id taken from the application context,
                        // and it runs on an io thread.
                        emitter.onNext(FitnessUserRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance())));
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FitnessUser>() {
                    @Override
                    public final void accept(FitnessUser user) throws Exception {
                        if (view != null) {
                            view.showUser(user);
                        }
                    }
                });
    }

    @Override
    public final void start() {

    }

    @Override
    public final void loadWeights(final ChartContract.ChartViewContract view) {
        weightsDisposable = Flowable.create(new FlowableOnSubscribe<List<DayWeight>>() {
            @Override
            public final void subscribe(FlowableEmitter<List<DayWeight>> emitter) throws Exception {
                emitter.onNext(DayWeightRepository.getAll());
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DayWeight>>() {
                    @Override
                    public final void accept(List<DayWeight> dayWeights) throws Exception {
                        if (view != null) {
                            view.showWeights(dayWeights);
                        }
                    }
                });
    }

    @Override
    public final void stop() {
        // Disposing cancels pending deliveries, so neither view callback fires after stop.
        DisposeHelper.dispose(userDisposable);
        DisposeHelper.dispose(weightsDisposable);
    }


}
