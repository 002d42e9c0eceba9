/*
 * Declares the voice-prompt settings screen's roles. The presenter loads and saves reminder
 * classes through the model, opens the text-to-speech install and settings screens, and starts a
 * test utterance. The view shows the reminders and is told through onTtsFinished when a test ends
 * or fails.
 */
package com.teltario.sixpack.workout.settings.contract;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.ReminderClass;

import java.util.List;

public interface TtsContract {

    interface TtsModel extends MvpContract.Startable {

        void saveReminders(List<ReminderClass> reminders);

        void setDetailsChecked(Long id, boolean checked);

        void playTestVoice(TtsView view);

        List<ReminderClass> loadReminders();
    }

    interface TtsView extends MvpContract.MvpView {
        void showReminders(List<ReminderClass> reminders);

        void onTtsFinished();

    }

    interface TtsPresenter extends MvpContract.MvpPresenter<TtsView> {
        void saveReminders(List<ReminderClass> reminders);

        void installVoiceData();

        void installTts();

        void playTestVoice();

        void loadReminders();

        void openTtsSettings();
    }


}
