/*
 * Runs the coach settings screen: a list of reminders plus buttons for testing and setting up
 * text-to-speech, with every action passed to the presenter cast to TtsContract.TtsPresenter.
 * initData wires a RecyclerView adapter to the single reminders list, onStart asks the presenter
 * to load reminders, and showReminders refills that same list in place. Opening a row or pressing
 * the add button first saves the list through the presenter, then starts ReminderActivity with the
 * row's id, or -1 from the add button. onTtsFinished shows a chain of two dialogs that record the
 * user's choice and point to engine settings, voice data or an engine download.
 */
package com.teltario.sixpack.workout.settings;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.CoachMvpActivity;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.settings.contract.TtsContract;
import com.teltario.sixpack.workout.settings.presenter.TtsPresenterImpl;
import com.teltario.sixpack.workout.settings.lv.ReminderAdapter;
import com.teltario.sixpack.workout.settings.view.TTSDialog;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.TtsLocaleHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends CoachMvpActivity implements TtsContract.TtsView {


    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_reminder_list)
    RecyclerView mReminderRv;

    private ReminderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_voice_option;
    }

    /**
     * Created with the activity and never replaced. The adapter holds this same instance, so
     * showReminders must clear and refill it rather than assign a new list.
     */
    List<ReminderClass> reminders = new ArrayList<>();

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.coach_setting);
        setTransparentStatusBar(true);
        mReminderRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReminderAdapter();
        adapter.setReminders(reminders);
        mReminderRv.setHasFixedSize(true);
        mReminderRv.setNestedScrollingEnabled(false);
        // The position indexes reminders directly, so it relies on the adapter showing this list
        // in the same order. For example, tapping the third row opens reminders.get(2).getId().
        adapter.onItemClickListener = (position, view1) -> openReminder(reminders.get(position).getId());
        // The adapter's listener callback saves the whole current list through the presenter, not
        // just a single item.
        adapter.listener = () -> {
            ((TtsContract.TtsPresenter) presenter).saveReminders(reminders);
        };
        mReminderRv.setAdapter(adapter);
    }

    /**
     * Hands the in-memory list to the presenter before ReminderActivity is started. The id travels
     * as a long in the KEY_REMINDER_ID extra.
     */
    public void openReminder(long id) {
        ((TtsContract.TtsPresenter) presenter).saveReminders(reminders);
        Intent intent = new Intent(this, ReminderActivity.class);

        intent.putExtra("KEY_REMINDER_ID", id);
        startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * The casts throughout this class assume the object returned here implements
     * TtsContract.TtsPresenter. Any other presenter would throw ClassCastException at the first
     * cast.
     */
    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new TtsPresenterImpl();
    }

    /**
     * Runs each time the screen becomes visible again, so the list is reloaded after returning
     * from ReminderActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ((TtsContract.TtsPresenter) presenter).loadReminders();
    }

    @Override
    public void showReminders(List<ReminderClass> data) {
        reminders.clear();
        reminders.addAll(data);
        // If data arrives before initData has built the adapter, the list is still filled.
        // initData later hands that same list to the new adapter.
        if (adapter != null) {
            adapter.setReminders(reminders);
        }
    }

    @Override
    public void onTtsFinished() {
        // The first dialog's buttons set KEY_LANGUAGE_TTS_ISENABLE to true or false. Only the
        // cancel path goes on to a second dialog.
        TTSDialog dialog = TTSDialog.newInstance(getSupportFragmentManager());
        dialog.message = getString(R.string.personal_test_notice_content);
        dialog.okText = getString(R.string.coach_dialog_positive_btn);
        dialog.cancelText = getString(R.string.coach_dialog_negative_btn);
        dialog.okListener = () -> {
            PrefsManager.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
        };
        dialog.cancelListener = () -> {
            PrefsManager.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
            // An installed engine can be selected; otherwise offer to download one
            if (TtsLocaleHelper.isTtsInstalled()) {
                // In this dialog the ok button opens the TTS settings and the cancel button starts
                // a voice data install.
                TTSDialog dialogTwo = TTSDialog.newInstance(getSupportFragmentManager());
                dialogTwo.message = getString(R.string.personal_notice_select_engine_content);
                dialogTwo.okText = getString(R.string.personal_notice_select_engine_action);
                dialogTwo.cancelText = getString(R.string.personal_had_selected);
                dialogTwo.okListener = () -> TtsLocaleHelper.openTtsSettings(SettingsActivity.this);
                dialogTwo.cancelListener = () -> TtsLocaleHelper.launchVoiceDataInstall(SettingsActivity.this);
                dialogTwo.configure();
            } else {
                TTSDialog dialogTwo = TTSDialog.newInstance(getSupportFragmentManager());
                dialogTwo.message = getString(R.string.personal_notice_download_engine_content);
                dialogTwo.okText = getString(R.string.personal_notice_download_engine_action);
                dialogTwo.cancelText = getString(R.string.personal_had_selected);
                // This dialog sets no cancelListener. Its only action, the ok button, opens the
                // TTS store.
                dialogTwo.okListener = () -> TtsLocaleHelper.openTtsStore(SettingsActivity.this);
                dialogTwo.configure();
            }

        };
        // configure is called only after every message, label and listener is set, as with both
        // second dialogs.
        dialog.configure();
    }

    @OnClick({R.id.voice_option_test})
    public void onTestClick() {
        ((TtsContract.TtsPresenter) presenter).playTestVoice();
    }

    @OnClick({R.id.voice_option_download_engine})
    public void onEngineDownloadClick() {
        ((TtsContract.TtsPresenter) presenter).installTts();
    }

    @OnClick({R.id.voice_option_select_engine})
    public void onEngineSelectClick() {
        ((TtsContract.TtsPresenter) presenter).openTtsSettings();
    }

    @OnClick({R.id.voice_option_download_data})
    public void onDataDownloadClick() {
        ((TtsContract.TtsPresenter) presenter).installVoiceData();
    }

    @OnClick({R.id.add_reminders})
    public void onAddReminderClick() {
        openReminder(-1);
    }


    /**
     * A FinishEvent on the bus closes this screen along with the other screens that subscribe
     * to it.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's home arrow is handled exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
