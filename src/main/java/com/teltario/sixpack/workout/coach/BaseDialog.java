package com.teltario.sixpack.workout.coach;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog built from getLayoutId(), with its views bound once super.onViewCreated has run.
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * The manager showDialog uses when a subclass shows itself; set through attachTo.
     */
    protected FragmentManager host;
    /**
     * Applied when the dialog is created; false keeps back presses and outside taps from closing
     * it.
     */
    protected boolean cancelable = true;
    public DismissListener dismissListener;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void attachTo(FragmentManager fm) {
        host = fm;
    }

    /**
     * Shows the dialog unless it is already added, so repeated calls show it once.
     */
    public void showDialog(FragmentManager fm) {
        if (fm != null && !isAdded()) {
            // Tagged with the class's simple name, so two dialogs of one class share a tag.
            show(fm, getClass().getSimpleName());
        }
    }

    public boolean isShowing() {
        // False before the dialog is created and once it is gone.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cancelable is read only here, so a subclass must set it before onCreate, such as in its
        // constructor.
        setCancelable(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound after super; subclasses can use their bound views once their own call to super
        // returns.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, so nothing holds the destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // Runs on every dismiss, however the dialog was closed.
            dismissListener.onDismissed();
        }
    }
}
