/*
 * Runs in the background to send workout reminders and keep remote settings current. As an
 * Observer of TimeTickNotifier, update runs one check per notification on an io thread. Each check
 * compares the current hour and minute with today's reminder details and stored preference
 * timestamps, then posts notifications or a banner. Through EventBusHelper it handles the string
 * "UPDATE_CONFIG", which fetches update and ads config from ApiService and recomputes the user's
 * most frequent workout hour, and ReminderTimeEvent, which rewrites one reminder's times in the
 * database. onCreate registers both listeners, onDestroy removes them and disposes pending Rx
 * work, and start is the entry point that MnReceiver calls.
 */
package com.teltario.sixpack.workout.other;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.ErrorConsumer;
import com.teltario.sixpack.workout.coach.NoOpConsumer;
import com.teltario.sixpack.workout.config.UpdateConfigStore;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.DayRecordRepository;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.local.gen.CourseRecordDao;
import com.teltario.sixpack.workout.data.local.gen.ReminderClassDao;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.DayRecord;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.data.model.WorkoutTime;
import com.teltario.sixpack.workout.events.ReminderTimeEvent;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.net.ApiClient;
import com.teltario.sixpack.workout.net.ApiService;
import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.net.response.AdsConfigResponse;
import com.teltario.sixpack.workout.net.response.UpdateConfigResponse;
import com.teltario.sixpack.workout.util.ReminderLauncher;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.DisposeHelper;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.NotificationHelper;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.tracking.EventTracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * Remind TimeTickService
 *
 */
public class Ks extends Service implements Observer {

    /**
     * Starts at 30 and is replaced in onCreate by a random whole number from 0 to 59.
     */
    private int delaySeconds = 30;
    /**
     * Handles for the Rx work started by onReceive and update. Each new start overwrites its
     * field, so onDestroy disposes only the most recent subscription of each kind.
     */
    io.reactivex.disposables.Disposable adsConfigDisposable;

    /**
     * Used by onDestroy; a handle that is null or already disposed is left alone.
     */
    private static void disposeIfActive(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    io.reactivex.disposables.Disposable updateConfigDisposable;

    /**
     * Can be called with any Context; while the service is running, another call reaches
     * onStartCommand on the same instance instead of creating a second one.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, Ks.class);
            // From Android O a start from the background throws and is swallowed here; Cjs tries
            // again later. (startForegroundService would need startForeground, which Ks never calls.)
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when any Date in times has the given hour and minute in the default time zone;
     * the day, seconds and milliseconds are ignored. For example, with times at 14:30, 16:00 and
     * 18:00, containsTime(16, 0, times) is true and containsTime(16, 1, times) is false. An empty
     * list returns false.
     */
    static boolean containsTime(int hour, int minute, ArrayList<Date> times) {
        Iterator<Date> it = times.iterator();
        while (it.hasNext()) {
            Date next = it.next();
            if (hour == next.getHours() && minute == next.getMinutes()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Created in onCreate from ApiClient and null until then; onReceive uses it for the two config
     * requests.
     */
    private ApiService apiService;
    /**
     * Read in onCreate and used by the common-hour calculation to find this device's FitnessUser
     * row.
     */
    String deviceId;
    private io.reactivex.disposables.Disposable calcDisposable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Once registered, update receives every TimeTickNotifier notification for the life of the
        // service; onDestroy removes the observer.
        TimeTickNotifier.getInstance(this).addObserver(this);
        // Registers onReceive and onReminderReceive, the @Subscribe methods, for posts on the
        // event bus.
        EventBusHelper.register(this);

        Random random = new Random();
        delaySeconds = random.nextInt(60);

        apiService = ApiClient.getInstance().create(ApiService.class);
        deviceId = DeviceUtils.getDeviceId(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both sources set up in onCreate, then cancels whichever of the four Rx
        // chains is still running; a chain that has already completed is skipped.
        EventBusHelper.unregister(this);
        TimeTickNotifier.getInstance(this).deleteObserver(this);

        disposeIfActive(updateConfigDisposable);
        disposeIfActive(adsConfigDisposable);
        disposeIfActive(calcDisposable);
        disposeIfActive(tickDisposable);
    }

    /**
     * Handle for the most recent update pass; every tick replaces it.
     */
    private io.reactivex.disposables.Disposable tickDisposable;

    /**
     * Only the exact string "UPDATE_CONFIG" does anything. It starts three independent chains at
     * once: the update-config request, the ads-config request and the common-hour calculation.
     * Each chain works on an io thread and delivers to the main thread, so the success and error
     * callbacks below run on the main thread.
     */
    @com.squareup.otto.Subscribe
    public void onReceive(String message) {
        if (TextUtils.equals(message, "UPDATE_CONFIG")) {
            updateConfigDisposable = apiService.getUpdateConfig().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NoOpConsumer<UpdateConfigResponse>() {
                        @Override
                        public void accept(UpdateConfigResponse updateConfigResponse) throws Exception {
                            super.accept(updateConfigResponse);
                            // Only a response code of 200 is stored; any other code leaves the
                            // saved config as it was.
                            if (updateConfigResponse.code == 200) {
                                UpdateConfig updateConfig = updateConfigResponse.data;
                                Logger.debug("Ks", "onNext:" + updateConfig);
                                UpdateConfig oldUpdateConfig = UpdateConfigStore.getUpdateConfig();
                                // latestVersion is parsed as an int. A value that is not a number
                                // throws here, and RxJava routes that exception to the error
                                // consumer instead of the success path.
                                int oldVersion = Integer.valueOf(oldUpdateConfig.latestVersion);
                                int newVersion = Integer.valueOf(updateConfig.latestVersion);
                                // needShow depends only on the new version being greater than 2,
                                // not on the old one. For example, latestVersion "3" posts
                                // UPDATE_SHOW even when the stored version is also 3.
                                boolean needShow = (2 < newVersion);

                                // The dialog counter restarts at 0 when the server version is
                                // newer than the stored one and carries over otherwise. Stored 4
                                // with count 2 and new 5 gives 0; stored 5 with count 2 and new 5
                                // keeps 2.
                                updateConfig.countDialog = oldVersion < newVersion ? 0 : oldUpdateConfig.countDialog;
                                UpdateConfigStore.saveUpdateConfig(updateConfig);
                                if (needShow) {
                                    EventBusHelper.post("UPDATE_SHOW");
                                }
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public void accept(Throwable throwable) {
                            super.accept(throwable);
                            // On failure the chain disposes its own handle through DisposeHelper,
                            // and the stored config keeps its earlier value.
                            DisposeHelper.dispose(updateConfigDisposable);
                        }
                    });

            // Runs alongside the update request; neither request waits for the other.
            adsConfigDisposable = apiService.getAdsConfig()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer<AdsConfigResponse>() {
                        @Override
                        public void accept(AdsConfigResponse adsConfigResponse) throws Exception {
                            super.accept(adsConfigResponse);
                            if (adsConfigResponse.code == 200) {
                                AdsConfig data = adsConfigResponse.data;
                                Logger.debug("Ks", "onNext:" + data);
                                Gson gson = new Gson();
                                String json = gson.toJson(data);
                                // The ads config is kept in two places: as Gson JSON under
                                // ADS_CONFIG in preferences, and in memory through
                                // CoachApplication.setAdConfig.
                                PrefsManager.getInstance().putString("ADS_CONFIG", json);
                                CoachApplication.setAdConfig(data);
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public void accept(Throwable throwable) {
                            super.accept(throwable);
                            DisposeHelper.dispose(adsConfigDisposable);
                        }
                    });
            // Finds the most frequent workout hour of the last 15 days and stores it on this
            // device's FitnessUser. The work runs inside Flowable.create so the database reads
            // happen on the io scheduler; the emitter only completes and never sends an item.
            calcDisposable = Flowable
                    .create(new FlowableOnSubscribe<String>() {
                        @Override
                        public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                            Date now = DateUtils.now();
                            Calendar fromCal = Calendar.getInstance();
                            // 1,296,000,000 ms is 15 × 86,400,000 ms, so the window starts 15 days
                            // before now.
                            fromCal.setTimeInMillis(DateUtils.now().getTime() - 1296000000);
                            List<DayRecord> records = DayRecordRepository.getRecordsBetween(fromCal.getTime(), now);
                            List<WorkoutTime> workoutTimeList = new ArrayList<>();
                            // The WorkoutTime entries of every day in the window are pooled into
                            // one list before counting.
                            for (int i = 0; i < records.size(); i++) {
                                workoutTimeList.addAll(records.get(i).getHourList());
                            }
                            Comparator<Entry<WorkoutTime, Integer>> comparator = new Comparator<Entry<WorkoutTime, Integer>>() {
                                @Override
                                public int compare(Entry<WorkoutTime, Integer> e1, Entry<WorkoutTime, Integer> e2) {
                                    // Sorts by count, highest first. Both counts are positive, so
                                    // the subtraction cannot overflow.
                                    return e2.getValue() - e1.getValue();
                                }
                            };
                            Map<WorkoutTime, Integer> map = new HashMap<WorkoutTime, Integer>();
                            for (WorkoutTime workoutTime : workoutTimeList) {
                                // Counts occurrences per WorkoutTime, so the result depends on
                                // WorkoutTime's equals and hashCode. For example, entries with
                                // hours 7, 7 and 19 that are equal by those methods give counts 2
                                // and 1.
                                Integer count = map.get(workoutTime);
                                map.put(workoutTime, (count == null) ? 1 : count + 1);
                            }

                            List<Entry<WorkoutTime, Integer>> list = new ArrayList<>(map.entrySet());
                            // Among equal counts the order comes from HashMap iteration, so on a
                            // tie the chosen hour is not fixed.
                            Collections.sort(list, comparator);
                            // With no workout records in the window, the stored hour is left
                            // unchanged.
                            if (list.size() > 0) {
                                Logger.debug("Ks", "calculateCommonTime:" + list.get(0).getKey().getHour());
                                FitnessUser fitnessUser = FitnessUserRepository.findByDeviceId(deviceId);
                                // Only the hour of the top entry is saved; in the example above
                                // that is 7.
                                fitnessUser.setHour(list.get(0).getKey().getHour());
                                FitnessUserRepository.saveFitnessUser(fitnessUser);
                            } else {
                                Logger.debug("Ks", "calculateCommonTime no list:");
                            }
                            // Completing without an item ends the chain quietly. An exception
                            // thrown above is passed to the ErrorConsumer instead.
                            emitter.onComplete();
                        }
                    }, io.reactivex.BackpressureStrategy.BUFFER)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer<String>(), new ErrorConsumer());
        }
    }

    /**
     * Applies the hour, minute and course ID from the event to every detail of one reminder, then
     * to the reminder class itself.
     */
    @com.squareup.otto.Subscribe
    public void onReminderReceive(ReminderTimeEvent event) {
        int hour = event.hour;
        int minute = event.minute;
        int courseId = event.courseId;

        // Details are fetched by reminder ID; a null result skips straight to updating the
        // reminder class.
        List<ReminderDetail> reminderDetails = ReminderDetailRepository.getByRemindId(event.reminderId);
        if (reminderDetails != null) {
            for (int i = 0; i < reminderDetails.size(); i++) {
                ReminderDetail reminderDetail = reminderDetails.get(i);
                reminderDetail.setHour(hour);
                reminderDetail.setCourseId(courseId);
                reminderDetail.setMinute(minute);
                // Each detail is written back separately through the DAO once all three of its
                // fields are set.
                ReminderDetailRepository.getDao().update(reminderDetail);
            }
        }
        // The reminder class is updated even when no details were found.
        ReminderClassRepository.updateClass(event.reminderId, hour, minute, true, courseId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On API 21 and later, every start command calls Cjs.scheduleJob again; older versions
        // skip it.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Cjs.scheduleJob();
        }
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only notifications from TimeTickNotifier start a pass, and arg is ignored. Each call
        // builds a new chain and replaces tickDisposable, so passes from separate ticks can
        // overlap if one runs long.
        if (o instanceof TimeTickNotifier) {
            tickDisposable = Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                    Calendar startTodayCal = Calendar.getInstance();
                    // today is the day of the month. hour and minute come from the same Calendar
                    // instant, taken when the pass runs on the io thread, and every time check
                    // below compares against them.
                    int today = startTodayCal.get(Calendar.DATE);
                    int hour = startTodayCal.get(Calendar.HOUR_OF_DAY);
                    int minute = startTodayCal.get(Calendar.MINUTE);
                    // The course records are read in date order, and only their count is logged.
                    List<CourseRecord> courseRecords = CourseRecordRepository.getDao().queryBuilder().orderAsc(CourseRecordDao.Properties.Date)
                            .build().list();
                    Logger.info("Ks", "TickReceiver list.size():" + courseRecords.size());
                    // Whether any reminder class is checked decides between two paths: the regular
                    // reminder path below, or the one-time REST_REMIND path in the else branch.
                    List<ReminderClass> checkedClasses = ReminderClassRepository.getDao()
                            .queryBuilder()
                            .where(ReminderClassDao.Properties.IsChecked.eq(true))
                            .build().list();
                    if (checkedClasses != null && checkedClasses.size() > 0) {
                        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and details are
                        // looked up by that value.
                        List<ReminderDetail> reminderDetails = ReminderDetailRepository.getByWeekday(currentDay);
                        if (reminderDetails != null) {
                            for (ReminderDetail reminderDetail : reminderDetails) {
                                // A detail fires only when it is itself checked and its hour and
                                // minute equal the current ones; if several details match, each
                                // one fires.
                                if (reminderDetail.getIsChecked() &&
                                        hour == reminderDetail.getHour() && reminderDetail.getMinute() == minute) {
                                    // Landscape shows a plain notification. Portrait instead posts
                                    // a FinishEvent, and only while the app is in the background.
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        NotificationHelper.showSimpleNotification(Ks.this, getString(R.string.notify_fitness_reminder_content), "bannernotify");
                                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        if (!CoachApplication.isInForeground()) {
                                            EventBusHelper.post(new FinishEvent());
                                            ReminderLauncher.showBanner(Ks.this);
                                            EventTracker.trackPush("banner");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With no checked class, a set REST_REMIND flag allows reminders at
                        // today's detail times, whatever each detail's checked flag says.
                        boolean restRemind = PrefsManager.getInstance().getBoolean("REST_REMIND", false);
                        if (restRemind) {
                            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                            List<ReminderDetail> reminderDetails = ReminderDetailRepository.getByWeekday(currentDay);
                            if (reminderDetails != null) {
                                for (ReminderDetail reminderDetail : reminderDetails) {
                                    if (hour == reminderDetail.getHour() &&
                                            reminderDetail.getMinute() == minute) {
                                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                            NotificationHelper.showSimpleNotification(Ks.this, getString(R.string.notify_fitness_reminder_content), "bannernotify");
                                        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                            if (!CoachApplication.isInForeground()) {
                                                EventBusHelper.post(new FinishEvent());
                                                ReminderLauncher.showBanner(Ks.this);
                                                EventTracker.trackPush("banner");
                                            }
                                        }
                                        // Clearing the flag stops later passes from taking this
                                        // path. Other matching details later in the same loop
                                        // still fire, because the loop does not read the flag
                                        // again.
                                        PrefsManager.getInstance().putBoolean("REST_REMIND", false);
                                    }
                                }
                            }
                        }
                    }

                    // This pre-reminder runs on every pass, whichever path ran above, and ignores
                    // the checked flags.
                    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    List<ReminderDetail> reminderDetails = ReminderDetailRepository.getByWeekday(currentDay);
                    if (reminderDetails != null) {
                        for (ReminderDetail reminderDetail : reminderDetails) {
                            // Fires one hour before a detail: a detail at 19:15 fires at 18:15. A
                            // detail at hour 0 would need hour -1, so it never gets a
                            // pre-reminder.
                            if (hour == reminderDetail.getHour() - 1 &&
                                    reminderDetail.getMinute() == minute) {
                                NotificationHelper.showSimpleNotification(Ks.this, getString(R.string.notify_regular_fitness), "beforebanner");
                                EventTracker.trackPush("beforebanner");
                            }
                        }
                    }

                    // CLOSE_APP_TIME holds a millisecond timestamp; a missing value or -1 skips
                    // this block.
                    long closeAppTime = PrefsManager.getInstance().getLong("CLOSE_APP_TIME", -1);
                    if (closeAppTime > 0) {
                        // Only the day of the month is compared, so a stored time from the same
                        // day number of another month also passes. When the day differs, or once
                        // the hour reaches 23, the stored time is reset to -1 and later passes
                        // skip this block.
                        if (DateUtils.getDayOfMonth(closeAppTime) == today && hour < 23) {
                            ArrayList<Date> times = new ArrayList<>();
                            // The three candidate times come from DateUtils.getTimeAt on the close
                            // time with (0, 30), (2, 0) and (4, 0). containsTime then matches them
                            // on hour and minute only.
                            times.add(DateUtils.getTimeAt(closeAppTime, 0, 30));
                            times.add(DateUtils.getTimeAt(closeAppTime, 2, 0));
                            times.add(DateUtils.getTimeAt(closeAppTime, 4, 0));
                            if (containsTime(hour, minute, times)) {
                                // The text is a random entry of notification_quick_array. An empty
                                // array would make nextInt throw, which sends the whole pass to
                                // the ErrorConsumer.
                                String[] strings = getResources().getStringArray(R.array.notification_quick_array);
                                Random random = new Random();
                                String str = strings[random.nextInt(strings.length)];
                                // Request code 1 is shared with the morning notification's
                                // PendingIntent, so FLAG_UPDATE_CURRENT puts this source's extras on it.
                                PendingIntent contentIntent = PendingIntent.getActivity(Ks.this, 1,
                                        ReminderLauncher.getIntent(Ks.this, true, "quitback"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                                NotificationHelper.showNotification(Ks.this, contentIntent,
                                        getString(R.string.notify_quit_app_fixed_title), str);
                                EventTracker.trackPush("quitback");
                            }
                        } else {
                            PrefsManager.getInstance().putLong("CLOSE_APP_TIME", -1);
                        }
                    }

                    long firstOpenTime = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1);
                    // The first-day reminders apply only while IS_SETTING_APP_INIT_DATA is false
                    // and FIRST_START_APP_LONG_TIME holds a positive timestamp.
                    boolean initDataSet = PrefsManager.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
                    if (!initDataSet) {
                        if (firstOpenTime > 0) {
                            // The whole date is compared, so the same date in a later month does
                            // not match.
                            if (DateUtils.toDate(firstOpenTime).equals(DateUtils.getToday())) {
                                // Fires at 16:00, 18:00 and 20:00, and only on the day of first
                                // start.
                                if (minute == 0 && (hour == 16 || hour == 18 || hour == 20)) {
                                    String[] strings = getResources().getStringArray(R.array.notification_remind_array);
                                    Random random = new Random();
                                    String str = strings[random.nextInt(strings.length)];
                                    NotificationHelper.showSimpleNotification(Ks.this, str, "pulllive");
                                    EventTracker.trackPush("pulllive");
                                }
                            }
                        }
                    }

                    // Sent every day at 08:00 with no other condition.
                    if (hour == 8 && minute == 0) {
                        String[] strings = getResources().getStringArray(R.array.notification_remind_array);
                        Random random = new Random();
                        String str = strings[random.nextInt(strings.length)];
                        String title = getString(R.string.do_excercise);
                        PendingIntent contentIntent = PendingIntent.getActivity(Ks.this, 1,
                                ReminderLauncher.getIntent(Ks.this, false, "morning"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationHelper.showNotification(Ks.this, contentIntent, title, str);
                        EventTracker.trackPush("morning");
                    }

                    // Evening reminders run on the day after the last recorded app start, when
                    // EVERY_TIME_APP_TIME plus one day falls on today's day of the month. For
                    // example, a start on the 14th makes 21:30 and 22:30 on the 15th fire.
                    Calendar workCalendar = Calendar.getInstance();
                    // When the key is missing, the default is now, and now plus one day never has
                    // today's day of the month, so no evening reminder is sent.
                    long timeStartApp = PrefsManager.getInstance().getLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
                    workCalendar.setTimeInMillis(timeStartApp);
                    workCalendar.add(Calendar.DATE, 1);
                    // Only the day of the month is compared, so a start on the 14th of one month
                    // also matches the 15th of a later month.
                    if (workCalendar.get(Calendar.DATE) == today) {
                        boolean show = false;
                        String msg;
                        String analyticsLabel;
                        if (hour == 21 && minute == 30) {
                            String[] strings = getResources().getStringArray(R.array.notification_remind_array);
                            Random random = new Random();
                            msg = strings[random.nextInt(strings.length)];
                            analyticsLabel = "evening1";
                            show = true;
                        } else if (hour == 22 && minute == 30) {
                            String[] strings = getResources().getStringArray(R.array.notification_remind_array);
                            Random random = new Random();
                            msg = strings[random.nextInt(strings.length)];
                            analyticsLabel = "evening2";
                            show = true;
                        } else {
                            msg = null;
                            analyticsLabel = null;
                        }
                        if (show) {
                            // show is true only at 21:30 or 22:30, so msg and analyticsLabel are
                            // never null here.
                            NotificationHelper.showSimpleNotification(Ks.this, msg, analyticsLabel);
                            EventTracker.trackPush(analyticsLabel);
                        }
                    }
                    // The checks above are independent, so one pass can post several
                    // notifications. For example, at 08:00 both the morning notification and a
                    // pre-reminder for a 09:00 detail are sent.
                    emitter.onComplete();
                }
            }, io.reactivex.BackpressureStrategy.BUFFER)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer<String>(), new ErrorConsumer());
        }
    }
}
