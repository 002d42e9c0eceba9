/*
 * Backs the voice-prompt settings screen. It reads and saves reminder classes, keeps each checked
 * reminder with at least one checked weekday, and plays a test phrase through the app's
 * text-to-speech engine. The playing flag blocks a second test until the first reports back,
 * either through the engine's failure callback or through a timer three seconds after speaking
 * starts. stop drops the app's TTS listener and any pending timer.
 */
package com.teltario.sixpack.workout.settings.model;

import io.reactivex.functions.Consumer;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.local.gen.ReminderDetailDao;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.settings.contract.TtsContract;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.TtsLocaleHelper;
import com.teltario.sixpack.workout.util.TtsManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TtsModelImpl implements TtsContract.TtsModel {

    /**
     * Holds the pending three-second timers so stop can cancel them; clear leaves the container
     * usable for later tests.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set when a test starts and reset only in the timer callback or in onFailure; while it is
     * set, playTestVoice returns at once.
     */
    boolean playing;

    @Override
    public List<ReminderClass> loadReminders() {
        return ReminderClassRepository.getAll();
    }

    @Override
    public void setDetailsChecked(Long remindId, boolean isChecked) {
        // Unchecking a reminder leaves its weekday rows as they are.
        if (isChecked) {
            // look up the weekdays of this reminder that are still checked
            List<ReminderDetail> list = ReminderDetailRepository.getDao().queryBuilder()
                    .where(ReminderDetailDao.Properties.RemindId.eq(remindId.longValue()),
                            ReminderDetailDao.Properties.IsChecked.eq(true))
                    .build().list();
            // All weekdays are re-checked only when none of the reminder's weekdays is checked.
            // For example, a reminder switched on with weekdays 0 to 6 all off gets all seven set
            // back on, while one checked weekday leaves the rest alone.
            if (list != null && list.size() == 0) {
                List<ReminderDetail> details = ReminderDetailRepository.getByRemindId(remindId);
                for (ReminderDetail detail : details) {
                    detail.setIsChecked(true);
                    ReminderDetailRepository.getDao().update(detail);
                }
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void saveReminders(List<ReminderClass> list) {
        // Writes the hour, minute, checked flag and course for each reminder by its id; weekday
        // rows are not touched here.
        for (ReminderClass reminder : list) {
            ReminderClassRepository.updateClass(reminder.getId(),
                    reminder.getHour(),
                    reminder.getMinute(),
                    reminder.getIsChecked(),
                    reminder.getCourseId());
        }
    }

    @Override
    public void stop() {
        // Once the listener and disposables are cleared, a test still in progress no longer
        // reaches the view through its timer.
        CoachApplication.clearTtsListener();
        disposables.clear();
    }

    @Override
    public void playTestVoice(final TtsContract.TtsView view) {
        if (!playing) {
            playing = true;
            final String testText = CoachApplication.getInstance().getString(R.string.personal_test_voice);
            Logger.log("TTSManager", "=======playTestVoice=====>>>:");
            TtsLocaleHelper.applyLanguage();
            CoachApplication.getInstance().initTextToSpeech(new TtsManager.InitListener() {
                @Override
                public void onSuccess() {
                    Logger.log("TTSManager", "=======onFinish=====>>>:");
                    CoachApplication.getInstance().speak(testText);
                    // notify the view and allow a new test 3 seconds after speaking started
                    io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable
                            .just("")
                            .delay(3000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (view != null) {
                                        view.onTtsFinished();
                                    }
                                    playing = false;
                                }
                            });
                    disposables.add(disposable);
                }

                @Override
                public void onFailure() {
                    Logger.log("TTSManager", "=======onError=====>>>:");
                    if (view != null) {
                        view.onTtsFinished();
                    }
                    playing = false;

                }
            });
        }
    }
}
