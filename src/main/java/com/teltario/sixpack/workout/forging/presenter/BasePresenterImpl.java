/*
 * Base for this feature's presenters: it joins the shared BasePresenter with the onDestroy
 * contract and gives subclasses one helper to dispose RxJava subscriptions.
 */
package com.teltario.sixpack.workout.forging.presenter;

import io.reactivex.disposables.Disposable;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.forging.contract.BaseContract;

public abstract class BasePresenterImpl<V extends BaseContract.BaseView, M extends BaseContract.BaseModel> extends BasePresenter<V, M>
        implements BaseContract.BasePresenter<V> {

    // Disposes the subscription unless it is already disposed
    protected static void dispose(Disposable disposable) {
        // Null is accepted, so subclasses can pass fields that were never assigned, and disposing
        // twice does nothing more.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
