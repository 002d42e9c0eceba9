/*
 * Sets up process-wide services when the app starts and exposes them through a static singleton.
 * In onCreate, an ad-position request, attribution tracking and the event bus run in every
 * process; the ad SDKs, both greenDAO databases, a default user and week plan, the ad config
 * cache, text-to-speech and lifecycle tracking are set up only in the main process. Foreground
 * state is derived from started and stopped activity counts and handed to the ad manager through a
 * callback. The database sessions and speech engine are kept in fields, and the getters and speak
 * methods read them after onCreate has filled them.
 */
package com.teltario.sixpack.workout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.teltario.sixpack.workout.coach.ErrorConsumer;
import com.teltario.sixpack.workout.coach.NoOpConsumer;
import com.teltario.sixpack.workout.config.EncryptedKeys;
import com.teltario.sixpack.workout.data.course.DatabaseOpenHelper;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.course.ReminderMigration;
import com.teltario.sixpack.workout.data.course.WeekPlanRepository;
import com.teltario.sixpack.workout.data.local.gen.DaoMaster;
import com.teltario.sixpack.workout.data.local.gen.DaoSession;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.data.model.WeekPlan;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.net.ApiClient;
import com.teltario.sixpack.workout.net.ApiService;
import com.teltario.sixpack.workout.net.bean.AdInfo;
import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.teltario.sixpack.workout.net.response.AdInfoResponse;
import com.teltario.sixpack.workout.other.Ks;
import com.teltario.sixpack.workout.util.AppInfoUtils;
import com.teltario.sixpack.workout.util.DecryptUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.DisposeHelper;
import com.teltario.sixpack.workout.util.FileHelper;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.TtsLocaleHelper;
import com.teltario.sixpack.workout.util.TtsManager;
import com.teltario.sixpack.workout.util.tracking.EventTracker;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.internal.ads.zzmb;
import com.google.gson.Gson;
import com.google.tts.g;

import ads.mediation.AdManager;
import ads.mediation.sdk.ForegroundChecker;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

/**
 * Registers itself as its own lifecycle callback at the end of onCreate, so activity counting
 * starts only then and only in the main process.
 */
public class CoachApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in the constructor, before onCreate, so static helpers can reach the application
     * early.
     */
    private static CoachApplication instance;
    public static AdsConfig adConfig;
    /**
     * Set by the first started activity and cleared when the count returns to zero; in other
     * processes it stays false.
     */
    private static boolean inForeground;
    /**
     * Net count of started minus stopped activities, so it is zero when nothing is visible.
     */
    private static int activityCount;
    /**
     * Cleared at the start of onCreate; only setReady changes it afterwards.
     */
    private static boolean ready = false;
    private TextToSpeech tts;

    private DaoSession fitnessSession;
    private DaoSession sportsSession;

    io.reactivex.disposables.Disposable adInfoSubscription;

    public CoachApplication() {
        instance = this;
    }

    public static CoachApplication getInstance() {
        return instance;
    }

    public static void setAdConfig(AdsConfig newConfig) {
        adConfig = newConfig;
    }

    public static void setReady(boolean ready) {
        CoachApplication.ready = ready;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Loads the config lazily and caches it in the static field. When no JSON is stored under
     * ADS_CONFIG, a hard-coded default is built; otherwise the stored JSON is parsed. Neither this
     * method nor setAdConfig writes the value back to preferences.
     */
    public static AdsConfig getAdConfig() {
        if (adConfig == null) {
            String s = PrefsManager.getInstance().getString("ADS_CONFIG", "");
            if (TextUtils.isEmpty(s)) {
                adConfig = new AdsConfig();
                adConfig.completeFrequency = 80;
                adConfig.openappFrequency = 100;
                adConfig.quitappFrequency = 30;
                adConfig.shuffleFrequency = 100;
                adConfig.trainingDetailsReturnFrequency = 30;
                adConfig.pauseFrequency = 60;
                adConfig.bannerTrainDetailsFrequency = 60;
                adConfig.bannerTrainingFrequency = 80;
                adConfig.bannerTrainRecordFrequency = 80;
                adConfig.returnAppInter = 100;
                adConfig.clickButtonInter = 50;
            } else {
                Gson gson = new Gson();
                adConfig = gson.fromJson(s, AdsConfig.class);
            }
        }
        return adConfig;
    }

    public static boolean isInForeground() {
        return inForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Each start adds one, so two stacked activities give a count of 2 and stopping one leaves the
     * app still in the foreground.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        ++activityCount;
        inForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only a count of exactly zero clears the flag.
        --activityCount;
        if (activityCount == 0) {
            inForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ready = false;

        Logger.info("onCreate", "" + ready);

        String processName = AppInfoUtils.getProcessName();
        MultiDex.install(this);

        // Before the first request builds the client, which reads the flag only then.
        ApiClient.disableLogging();
        // The response is delivered on the main thread, which is also the thread running onCreate,
        // so adInfoSubscription is already assigned when either consumer disposes it.
        adInfoSubscription = ApiClient.getInstance().create(ApiService.class)
                .getAdInfo(ApiClient.getAdPositionUrl(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//request
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//response
                .subscribe(new NoOpConsumer<AdInfoResponse>() {
                    @Override
                    public void accept(AdInfoResponse response) throws Exception {
                        super.accept(response);
                        ArrayList<AdInfo> adInfoList = response.ads;
                        // Stores each ad id to AdMob id mapping in preferences and skips entries
                        // where either id is empty; a null or empty list stores nothing.
                        if (adInfoList != null && !adInfoList.isEmpty()) {
                            for (AdInfo adInfo : adInfoList) {
                                if (!TextUtils.isEmpty(adInfo.adId) && !TextUtils.isEmpty(adInfo.admobId)) {
                                    PrefsManager.getInstance().putString(adInfo.adId, adInfo.admobId);
                                }
                            }
                        }
                        // Disposes after the single response, on success and on error alike.
                        DisposeHelper.dispose(adInfoSubscription);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        DisposeHelper.dispose(adInfoSubscription);
                    }
                });

        AppsFlyerLib.getInstance().startTracking(this, getString(R.string.apps_flyer_id));
        AppsFlyerLib.getInstance().setDebugLog(false);
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                try {
                    String af_status = "";
                    // Defaults apply when a key is absent: the status is empty, the install counts
                    // as a first launch and the Facebook flag is false.
                    boolean af_is_first_launch = true;
                    boolean af_is_fb = false;
                    for (String attr : conversionData.keySet()) {
                        //attr为键名
                        Logger.debug("AppsFlyerTest", "onInstallConversionDataLoaded attribute: " + attr + " = " + conversionData.get(attr));
                        if (DecryptUtils.decrypt(EncryptedKeys.encryptedValue1).equals(attr)) {
                            af_status = conversionData.get(attr);
                        } else if (DecryptUtils.decrypt(EncryptedKeys.encryptedValue2).equals(attr)) {
                            af_is_first_launch = Boolean.parseBoolean(conversionData.get(attr));
                        } else if (DecryptUtils.decrypt(EncryptedKeys.encryptedValue3).equals(attr)) {
                            af_is_fb = Boolean.parseBoolean(conversionData.get(attr));
                        }
                    }
                    // Native mode changes only on a first launch and only when the status matches
                    // one of three decrypted values; any other status leaves the mode as it was.
                    if (af_is_first_launch) {
                        if (DecryptUtils.decrypt(EncryptedKeys.encryptedValue4).equals(af_status)) {
                            AdManager.setNativeMode(getInstance(), true);
                        } else if (DecryptUtils.decrypt(EncryptedKeys.encryptedValue5).equals(af_status)) {
                            AdManager.setNativeMode(getInstance(), false);
                        } else if (DecryptUtils.decrypt(EncryptedKeys.encryptedValue6).equals(af_status)) {
                            AdManager.setNativeMode(getInstance(), true);
                        }
                    }
                    // The statistics event is sent whether or not a status matched, carrying the
                    // parsed or default values.
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("af_status", af_status);
                    eventMap.put("af_is_first_launch", af_is_first_launch);
                    eventMap.put("af_is_fb", af_is_fb);
                    EventTracker.dispatch("AF_STATISTICS", eventMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInstallConversionFailure(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String s) {

            }
        });
        EventBusHelper.createBus();
        // The remaining setup only runs in the main process
        if (!"com.teltario.sixpack.workout".equalsIgnoreCase(processName)) {
            return;
        }

        String admobId = getResources().getString(R.string.admob_ad_id_publish);
        zzmb.zziv().zza(this, admobId, null);
        AdManager.initialize(this);
        // The ad manager asks this callback for foreground state instead of tracking activities
        // itself.
        AdManager.setCallback(new ForegroundChecker() {
            @Override
            public boolean isForeground() {
                return CoachApplication.isInForeground();
            }
        });

        // The bundled database must be copied before initSportsDb opens the same name; otherwise
        // the open helper would create an empty file. A failed copy is logged.
        try {
            // The copy runs on every start, before the session is opened, so the helper opens the
            // bundled file instead of creating an empty one.
            FileHelper.copyAssetToDatabase(this, "butt-sports-db");
        } catch (Exception e) {
            Logger.logException(e);
        }
        initFitnessDb();
        initSportsDb();

        // Runs after both sessions exist, because the repositories reach the databases through the
        // application.
        ReminderMigration.migrate();

        String userDeviceId = DeviceUtils.getDeviceId(instance);
        FitnessUser user = FitnessUserRepository.findByDeviceId(userDeviceId);
        // First run only: a user keyed by device id is created with default profile values, such
        // as age 17 and reminder hour 20.
        if (user == null) {
            user = new FitnessUser();
            user.setDeviceId(userDeviceId);
            user.setAge(17);
            user.setGender(1);
            user.setHeightUnit(0);
            user.setWeightUnit(0);
            user.setLevel(1);
            user.setGrowth(0);
            user.setHour(20);

            FitnessUserRepository.insert(user);
        }

        String planDeviceId = DeviceUtils.getDeviceId(instance);
        WeekPlan weekPlan = WeekPlanRepository.findByDeviceId(planDeviceId);
        // Likewise creates a default week plan of three days, with notifications and vitality off,
        // when the device has none.
        if (weekPlan == null) {
            weekPlan = new WeekPlan();
            weekPlan.setDeviceId(planDeviceId);
            weekPlan.setCreateTimes(0l);
            weekPlan.setFinishTimes(0l);
            weekPlan.setStartDay(0);
            weekPlan.setDays(3);
            weekPlan.setIsVitality(false);
            weekPlan.setIsNotify(false);
            WeekPlanRepository.getDao().insert(weekPlan);
        }
        // Called for its side effect of filling the cache before any screen reads it.
        getAdConfig();
        // No listener is passed at startup; screens that need a result call initTextToSpeech again
        // with their own.
        initTextToSpeech(null);
        TtsLocaleHelper.applyLanguage();

        EventTracker.dispatch("OPEN_APP");
        Ks.start(this);
        this.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Removes the listener so the manager no longer reports to a screen that has gone away.
     */
    public static void clearTtsListener() {
        TtsManager.getInstance().callback = null;
    }

    private void initFitnessDb() {
        // Uses the app's own open helper for the user database, unlike the sports database.
        DatabaseOpenHelper helper = new DatabaseOpenHelper(getApplicationContext(),
                "fitness-db");
        Database db = helper.getWritableDb();
        fitnessSession = new DaoMaster(db).newSession();
    }

    private void initSportsDb() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so the bundled sports data depends on the copy step.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getApplicationContext(),
                "butt-sports-db");
        Database db = helper.getWritableDb();
        sportsSession = new DaoMaster(db).newSession();
    }

    /**
     * Replaces any existing engine: the old one is shut down before a new one is created with the
     * manager as its init listener. Only EmptyStackException is caught and reported to the
     * callback; other exceptions reach the caller.
     */
    public final void initTextToSpeech(TtsManager.InitListener callback) {
        try {
            TtsManager ttsManager = TtsManager.getInstance();
            ttsManager.callback = callback;
            if (ttsManager.tts != null) {
                ttsManager.tts.shutdown();
                ttsManager.tts = null;
            }
            ttsManager.tts = new g(instance, ttsManager);
            // Keeps a local reference so speak and stopSpeaking do not have to go through the
            // manager.
            tts = ttsManager.tts;
        } catch (EmptyStackException e) {
            e.printStackTrace();
            Logger.error("TTSManager", "====onError=======>>>" + 0 + ":");
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Does nothing until an engine exists. Pitch and rate are set on every call, and QUEUE_FLUSH
     * drops any phrase still queued, so the newest text interrupts the previous one.
     */
    public final void speak(String text) {
        if (tts != null) {
            tts.setPitch(1);
            tts.setSpeechRate(0.9f);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Opens the database on first use, which covers processes where onCreate returned before
     * initialising it.
     */
    public final DaoSession getFitnessSession() {
        if (fitnessSession == null) {
            initFitnessDb();
        }
        return fitnessSession;
    }

    /**
     * Same lazy path for the sports database; called this way it opens the file without the asset
     * copy.
     */
    public final DaoSession getSportsSession() {
        if (sportsSession == null) {
            initSportsDb();
        }
        return sportsSession;
    }

    /**
     * Stops current and queued speech but keeps the engine, so speak still works afterwards.
     */
    public final void stopSpeaking() {
        if (tts != null) {
            tts.stop();
        }
    }

}
