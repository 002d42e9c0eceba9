package com.teltario.sixpack.workout.coach;

import android.content.Context;

import com.teltario.sixpack.workout.events.EventBusHelper;

/**
 * Holds the view and the model of a screen. The model is created when the view is attached, so
 * a presenter can use it before start; detach stops it and drops both.
 */
public abstract class BasePresenter<V extends MvpContract.MvpView, M extends MvpContract.Startable> {
    protected final String tag = getClass().getSimpleName();
    protected M model;
    private V view;

    public abstract MvpContract.Startable createModel();

    /**
     * Also registers this presenter on the event bus, for its @Subscribe methods.
     */
    @SuppressWarnings("unchecked")
    public void attach(MvpContract.MvpView view) {
        this.view = (V) view;
        // A model created earlier is kept and reused.
        if (model == null) {
            model = (M) createModel();
        }
        EventBusHelper.register(this);
    }

    @SuppressWarnings("unchecked")
    public void start() {
        // Covers start without attach, or start after detach has dropped the model.
        if (model == null) {
            model = (M) createModel();
        }
        model.start();
    }

    public void stop() {
        if (model != null) {
            model.stop();
        }
    }

    public void detach() {
        // Stops the model first; after detach, getView and getContext return null.
        stop();
        model = null;
        EventBusHelper.unregister(this);
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * The attached view's context, or null once detached.
     */
    protected Context getContext() {
        return view == null ? null : view.getViewContext();
    }
}
