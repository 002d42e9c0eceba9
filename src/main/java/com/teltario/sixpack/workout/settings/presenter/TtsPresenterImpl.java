/*
 * Presents the voice-prompt settings screen by creating a TtsModelImpl and calling it for reminder
 * loading, saving and test playback. The install and settings actions go straight to
 * TtsLocaleHelper with the presenter's context.
 */
package com.teltario.sixpack.workout.settings.presenter;

import android.widget.Toast;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.settings.model.TtsModelImpl;
import com.teltario.sixpack.workout.settings.contract.TtsContract;
import com.teltario.sixpack.workout.util.TtsLocaleHelper;

import java.util.List;

public final class TtsPresenterImpl extends BasePresenter
        implements TtsContract.TtsPresenter {

    @Override
    public MvpContract.Startable createModel() {
        return new TtsModelImpl();
    }

    @Override
    public void loadReminders() {
        ((TtsContract.TtsView) getView()).showReminders(((TtsContract.TtsModel) model).loadReminders());
    }

    @Override
    public void saveReminders(List<ReminderClass> list) {
        ((TtsContract.TtsModel) model).saveReminders(list);
        // This loop runs after every reminder is saved, so each checked reminder with no checked
        // weekday gets all its weekdays re-checked.
        for (ReminderClass reminder : list) {
            ((TtsContract.TtsModel) model).setDetailsChecked(reminder.getId(), reminder.getIsChecked());
        }
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void installVoiceData() {
        // When no engine is installed, a toast is shown and the store opens; otherwise the
        // voice-data install screen is launched.
        if (!TtsLocaleHelper.isTtsInstalled()) {
            Toast.makeText(getContext(), CoachApplication.getInstance()
                    .getString(R.string.personal_install_tts_notice), Toast.LENGTH_SHORT).show();
            TtsLocaleHelper.openTtsStore(getContext());
        } else {
            TtsLocaleHelper.launchVoiceDataInstall(getContext());
        }
    }

    @Override
    public void installTts() {
        TtsLocaleHelper.openTtsStore(getContext());
    }

    @Override
    public void openTtsSettings() {
        TtsLocaleHelper.openTtsSettings(getContext());
    }

    @Override
    public void playTestVoice() {
        // The null check skips playback when no model exists, and the model itself ignores calls
        // while a test is playing.
        if (model != null) {
            ((TtsContract.TtsModel) model).playTestVoice((TtsContract.TtsView) getView());
        }

    }
}
