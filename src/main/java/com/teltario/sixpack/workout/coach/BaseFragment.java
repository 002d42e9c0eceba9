package com.teltario.sixpack.workout.coach;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltario.sixpack.workout.events.EventBusHelper;

/**
 * A fragment that is the view of its presenter. Once its views are bound it creates and attaches
 * the presenter, runs initView, initData and onEnterPage, and only then starts the presenter.
 * It stays on the event bus from onCreate to onDestroy.
 */
public abstract class BaseFragment extends Fragment implements MvpContract.MvpView {
    protected final String simpleName = getClass().getSimpleName();
    protected Context context;
    protected MvpContract.MvpPresenter presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract MvpContract.MvpPresenter createPresenter();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Fills the page once its data is set.
     */
    protected void onEnterPage() {
    }

    /**
     * Starts the presenter; subclasses may catch what it throws.
     */
    protected void startPresenter() {
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events can arrive while the view is
        // gone; handlers must allow for unbound views.
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // createPresenter may return null; the page then runs without a presenter, since every
        // later step checks for null.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initView();
        initData();
        // Runs after initView and initData and before the presenter starts, so anything the page
        // needs must be set by then.
        onEnterPage();
        startPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the presenter detaches; detach also stops the presenter's model.
        EventBusHelper.unregister(this);
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        super.onDestroy();
    }
}
