package com.teltario.sixpack.workout.coach;

/**
 * A screen that is the view of its presenter: the presenter is created and attached in
 * bindPresenter, started in loadData (after initData), and detached and dropped in onDestroy.
 */
public abstract class CoachMvpActivity extends CoachActivity implements MvpContract.MvpView {
    /**
     * Null once the screen is destroyed.
     */
    protected MvpContract.MvpPresenter presenter;

    protected abstract MvpContract.MvpPresenter createPresenter();

    @Override
    protected void bindPresenter() {
        // Created during onCreate; null means the screen runs without a presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    protected void loadData() {
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter leaves the event bus before the
        // activity does.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        super.onDestroy();
    }
}
