package com.teltario.sixpack.workout.coach;

import android.content.Context;

/**
 * Root of the screen contracts: every view, model and presenter contract extends these.
 */
public interface MvpContract {

    interface MvpView {
        /**
         * BasePresenter.getContext returns this while the view is attached.
         */
        Context getViewContext();
    }

    /**
     * A model is started with its presenter and stopped when the presenter stops or detaches.
     */
    interface Startable {
        void start();

        void stop();
    }

    /**
     * BasePresenter supplies these members; it does not implement this interface itself, so raw
     * and typed presenters can both implement a contract's presenter type.
     */
    interface MvpPresenter<V extends MvpView> extends Startable {
        /**
         * Takes any MvpView; BasePresenter casts it to its view type without a check.
         */
        void attach(MvpView view);

        void detach();
    }
}
