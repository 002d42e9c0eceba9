/*
 * Connects a SettingsActivity to its layout. It stores the toolbar and the reminder list in the
 * activity's fields and routes five views' clicks to the activity's no-argument handlers. Each
 * clicked view is kept so unbind can remove its listener. unbind drops the activity reference
 * first, nulls both fields, then clears and forgets each listener; calling it a second time
 * throws.
 */
package com.teltario.sixpack.workout.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null check there relies on it to reject a repeated call.
     */
    private SettingsActivity target;
    private View voiceTestView;
    private View downloadEngineView;
    private View selectEngineView;
    private View downloadDataView;
    private View addRemindersView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, raises an exception naming the quoted field.
        // The layout must provide both common_toolbar and rv_reminder_list.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mReminderRv = Utils.findRequiredViewAsType(source, R.id.rv_reminder_list, "field 'mReminderRv'", RecyclerView.class);
        // These handlers take no argument, so the clicked view passed to doClick is discarded
        // rather than forwarded as in the reminder bindings.
        view = Utils.findRequiredView(source, R.id.voice_option_test, "method 'onTestClick'");
        voiceTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onTestClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_option_download_engine, "method 'onEngineDownloadClick'");
        downloadEngineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onEngineDownloadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_option_select_engine, "method 'onEngineSelectClick'");
        selectEngineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onEngineSelectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_option_download_data, "method 'onDataDownloadClick'");
        downloadDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onDataDownloadClick();
            }
        });
        // The add_reminders click goes to onAddReminderClick, which opens the reminder screen with id
        // -1.
        view = Utils.findRequiredView(source, R.id.add_reminders, "method 'onAddReminderClick'");
        addRemindersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onAddReminderClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind finds target null and throws here before touching any view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mReminderRv = null;

        // The anonymous listeners hold the activity, so clearing them cuts each view's path back
        // to it once unbind has run.
        voiceTestView.setOnClickListener(null);
        voiceTestView = null;
        downloadEngineView.setOnClickListener(null);
        downloadEngineView = null;
        selectEngineView.setOnClickListener(null);
        selectEngineView = null;
        downloadDataView.setOnClickListener(null);
        downloadDataView = null;
        addRemindersView.setOnClickListener(null);
        addRemindersView = null;
    }
}
