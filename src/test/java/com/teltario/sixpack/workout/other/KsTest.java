/*
 * Drives the Ks service through minute ticks, boot and job starts, and config fetches under
 * Robolectric, checking which reminder notification or banner each minute produces and what the
 * fetched configs store. tick moves the default time zone so the local clock reads a chosen
 * minute, broadcasts ACTION_TIME_TICK to one Ks kept for the whole test, and reads back
 * notification 0's click source. fetch runs a local ConfigServer on the port reserved before the
 * first app start and posts "UPDATE_CONFIG" to a new Ks. Otto "UPDATE_SHOW" events collect in
 * shown, and setUp and tearDown reset the shared preferences, schedulers and time zone around each
 * test.
 */
package com.teltario.sixpack.workout.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;

import com.squareup.otto.Subscribe;
import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.config.UpdateConfigStore;
import com.teltario.sixpack.workout.data.course.DayRecordRepository;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.model.DayRecord;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.data.model.WorkoutTime;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.settings.NotificationActivity;
import com.teltario.sixpack.workout.splash.StartActivity;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.PrefsManager;

import configserver.ConfigServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class KsTest {
    /**
     * DAY is 86,400,000 ms; tick and the close-time offsets use these with the real epoch clock.
     */
    static final long MINUTE = 60000L, DAY = 86400000L;
    final TimeZone zone = TimeZone.getDefault();
    final PrefsManager prefs = PrefsManager.getInstance();
    /**
     * Receives one entry per "UPDATE_SHOW" event, so its size counts the update dialogs requested.
     */
    final List<String> shown = new ArrayList<>();
    /**
     * Created by the first tick and kept, so every later tick reaches the same service and
     * receiver; tearDown destroys it.
     */
    ServiceController<Ks> ks;
    /**
     * The intent saved in the last tick's notification, or null when that tick showed none.
     */
    Intent opened;
    static int serverPort;

    /** The app builds its client with the first start, so coach.server names the port each fetch serves on. */
    @BeforeClass
    public static void pointTheAppAtAServerPort() throws Exception {
        // Binding to port 0 makes the system pick a free port; the socket is closed at once so
        // ConfigServer can bind that port later.
        try (ServerSocket socket = new ServerSocket(0)) {
            serverPort = socket.getLocalPort();
        }
        System.setProperty("coach.server", "http://127.0.0.1:" + serverPort);
    }

    @AfterClass
    public static void clearTheServer() {
        System.clearProperty("coach.server");
    }

    @Before
    public void setUp() {
        // Trampoline schedulers run I/O and main-thread Rx work at once on the calling thread, so
        // a tick or fetch is complete when the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Clears the static foreground flag so Ks treats the app as in the background.
        ReflectionHelpers.setStaticField(CoachApplication.class, "inForeground", false);
        // -1 means no close time and no first start, which keeps the quit follow-ups and first-day
        // nudges quiet until a step sets them.
        prefs.putLong("CLOSE_APP_TIME", -1);
        prefs.putLong("FIRST_START_APP_LONG_TIME", -1);
        // A last start of now keeps the evening reminders off; the later step moves it a day back
        // to turn them on.
        prefs.putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
        prefs.putBoolean("REST_REMIND", false);
        // Registers onReceive with the event bus for the Otto events Ks posts.
        EventBusHelper.register(this);
    }

    @After
    public void tearDown() {
        // Destroying the service lets the next test create a fresh one with its own receiver.
        if (ks != null) ks.destroy();
        TimeZone.setDefault(zone);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Empties the stored update and ads configs and the in-memory ad config so one test's
        // fetch does not carry into the next.
        prefs.putString("UPDATE_CONFIG", "");
        prefs.putString("ADS_CONFIG", "");
        CoachApplication.setAdConfig(null);
    }

    @Subscribe
    public void onReceive(String event) {
        // Only "UPDATE_SHOW" is kept; other string events on the bus are ignored.
        if (event.equals("UPDATE_SHOW")) shown.add(event);
    }

    /** Sets the local clock to h:m:30 today (by the time zone) and sends the minute tick; gives the source of the notification shown. */
    String tick(int h, int m) {
        // Raw offset = target minute of day + 30 s − real UTC ms of the day. For a real 14:00:00
        // (50,400,000) and 10:15, 36,930,000 − 50,400,000 = −13,470,000, so local time reads
        // 10:15:30; the 30 s keeps the clock clear of minute edges.
        TimeZone.setDefault(new SimpleTimeZone((int) ((h * 60 + m) * MINUTE + 30000 - System.currentTimeMillis() % DAY), "test"));
        if (ks == null) ks = Robolectric.buildService(Ks.class).create();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first means notification 0 can only come from this tick.
        manager.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Runs the queued broadcast on the main looper so Ks handles the tick before the check.
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf(manager).getNotification(0);
        // The content PendingIntent's saved intent tells which activity a tap opens and carries
        // the click source extra.
        opened = notification == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
        return opened == null ? null : opened.getStringExtra("EXTRA_CLICK_NOTIFY");
    }

    @Test
    public void checkedRowAtItsMinuteNotifiesInLandscapeAndShowsTheBannerInPortrait() {
        // The first tick creates Ks and sets the zone, so the weekday read next is today's in that
        // local time; DAY_OF_WEEK − 1 maps Sunday to 0.
        tick(10, 15);
        ReminderDetailRepository.insert(new ReminderDetail(null, 10, 15,
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, true, 0, 1L));
        // In landscape the reminder arrives as a notification that opens StartActivity.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals("bannernotify", tick(10, 15));
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        // One minute later the same row no longer fires.
        assertNull(tick(10, 16));

        RuntimeEnvironment.setQualifiers("+port");
        // In portrait no notification is shown; the reminder starts NotificationActivity instead.
        assertNull(tick(10, 15));
        Intent banner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), banner.getComponent().getClassName());
    }

    @Test
    public void morningReminderAtEightOpensTheApp() {
        // 8:00 is the fixed morning reminder; no row is needed for it.
        assertEquals("morning", tick(8, 0));
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        // The default of true makes this fail unless the extra is present and false.
        assertFalse(opened.getBooleanExtra("CLOSE_REST_TIMING_REMIND", true));
    }

    @Test
    public void eachReminderFiresOnlyInItsMinute() {
        // the rows seeded at start: 20:00 every day, so the advance notice comes at 19:00
        assertEquals("beforebanner", tick(19, 0));
        // 19:01 and 8:01 fire nothing: each reminder matches only its exact minute.
        assertNull(tick(19, 1));
        assertNull(tick(8, 1));
        // quit follow-ups at close +0:30, +2:00 and +4:00 on the same day
        tick(10, 30);
        // The close time is set after the tick because it is measured on the real clock: 30
        // minutes ago gives "quitback" with the rest-timing extra true.
        prefs.putLong("CLOSE_APP_TIME", System.currentTimeMillis() - 30 * MINUTE);
        assertEquals("quitback", tick(10, 30));
        assertTrue(opened.getBooleanExtra("CLOSE_REST_TIMING_REMIND", false));
        // Sixty minutes since closing is not a follow-up point, so nothing fires.
        prefs.putLong("CLOSE_APP_TIME", System.currentTimeMillis() - 60 * MINUTE);
        assertNull(tick(11, 0));
        // A close a whole day ago is not on the same day, so nothing fires and the stored close
        // time is reset to −1.
        prefs.putLong("CLOSE_APP_TIME", System.currentTimeMillis() - DAY);
        assertNull(tick(11, 30));
        assertEquals(-1, prefs.getLong("CLOSE_APP_TIME", 0));
        // first-day nudges at 16:00, 18:00, 20:00 until the app is set up
        prefs.putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
        // With a first start of now, 16:00 gives "pulllive", while 17:00 is not one of the nudge
        // minutes.
        assertEquals("pulllive", tick(16, 0));
        assertNull(tick(17, 0));
        // evening reminders the day after the last start
        prefs.putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis() - DAY);
        // A last start one day back turns on the evening reminders at 21:30 and 22:30.
        assertEquals("evening1", tick(21, 30));
        assertEquals("evening2", tick(22, 30));
        // with every reminder off, the one-off rest reminder fires once at the rows' time
        ReminderClassRepository.updateClass(1L, 20, 0, false, 0);
        // Clearing the first start stops the first-day nudge at 20:00 so only the rest reminder
        // can match that minute.
        prefs.putLong("FIRST_START_APP_LONG_TIME", -1);
        prefs.putBoolean("REST_REMIND", true);
        RuntimeEnvironment.setQualifiers("+land");
        // With reminder 1 switched off, REST_REMIND makes 20:00 notify once; the second tick in
        // the same minute finds the flag spent.
        assertEquals("bannernotify", tick(20, 0));
        assertNull(tick(20, 0));
    }

    @Test
    public void bootAndTheKeepAliveJobStartKs() {
        Application app = RuntimeEnvironment.getApplication();
        // The app start has already started Ks before any broadcast is sent.
        assertEquals(Ks.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        // ACTION_BOOT_COMPLETED starts Ks again.
        assertEquals(Ks.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Starting Ks schedules job 1 for Cjs, persisted across reboots.
        ks = Robolectric.buildService(Ks.class).create().startCommand(0, 1);
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(Cjs.class.getName(), job.getService().getClassName());
        assertTrue(job.isPersisted());
        // Running Cjs's job starts Ks, so the job restarts the service it keeps alive.
        Robolectric.buildService(Cjs.class).create().get().onStartJob(null);
        assertEquals(Ks.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Serves this update config (and fixed ads config) and sends "UPDATE_CONFIG" to a new Ks. */
    void fetch(String updateConfig) throws Exception {
        // Serves the given update config and a fixed ads config with completeFrequency 35 and
        // openapp_frequency 10 on the port the app was pointed at.
        ConfigServer server = new ConfigServer(serverPort, updateConfig, "{\"complete_frequency\":35,\"openapp_frequency\":10}", "[]");
        server.start();
        // the request headers carry the app's signature, which Robolectric's package has none of
        Application app = RuntimeEnvironment.getApplication();
        // Gives the package a signature because the app sends it in the request headers and
        // Robolectric's package has none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("c0ac")};
        try {
            // A new Ks handles the posted "UPDATE_CONFIG"; idling the looper runs the request and
            // its storage, and the service is destroyed before the server stops.
            ServiceController<Ks> service = Robolectric.buildService(Ks.class).create();
            EventBusHelper.post("UPDATE_CONFIG");
            ShadowLooper.idleMainLooper();
            service.destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void updateConfigStoresTheServerConfigsAndTheCommonHour() throws Exception {
        long now = System.currentTimeMillis();
        // Two recent records hold 18 and an old one holds 6 three times; the expected hour of 18
        // shows the twenty-day-old record does not outweigh the recent ones.
        DayRecordRepository.getDao().insert(record(now - DAY, 7, 18));
        DayRecordRepository.getDao().insert(record(now - 3 * DAY, 18));
        DayRecordRepository.getDao().insert(record(now - 20 * DAY, 6, 6, 6));
        fetch("{\"latest_version\":\"5\",\"force_version\":\"3\",\"count_dialog\":4}");

        UpdateConfig update = UpdateConfigStore.getUpdateConfig();
        assertEquals("3", update.forceVersion);
        // The server's count_dialog of 4 is not kept: the counter is 0 after the fetch.
        assertEquals(0, update.countDialog);
        assertEquals(Arrays.asList("UPDATE_SHOW"), shown);
        assertEquals(35, CoachApplication.getAdConfig().completeFrequency);
        assertTrue(prefs.getString("ADS_CONFIG", "").contains("\"openapp_frequency\":10"));
        // The session is cleared before the user is read back by device id.
        CoachApplication.getInstance().getFitnessSession().clear();
        assertEquals(18, FitnessUserRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance())).getHour());
    }

    /**
     * Builds a DayRecord dated date with one WorkoutTime per given hour, and hours.length passed
     * in the record.
     */
    static DayRecord record(long date, int... hours) {
        List<WorkoutTime> list = new ArrayList<>();
        for (int hour : hours) {
            WorkoutTime time = new WorkoutTime();
            time.setHour(hour);
            list.add(time);
        }
        return new DayRecord(null, new Date(date), list, true, false, hours.length, 0, 0L);
    }

    @Test
    public void dialogCounterRestartsOnlyForANewerVersion() throws Exception {
        UpdateConfig stored = UpdateConfigStore.getUpdateConfig();
        stored.latestVersion = "5";
        stored.countDialog = 3;
        UpdateConfigStore.saveUpdateConfig(stored);
        // Same version 5: the counter stays at 3.
        fetch("{\"latest_version\":\"5\"}");
        assertEquals(3, UpdateConfigStore.getUpdateConfig().countDialog);
        // Older version 4: the counter stays at 3.
        fetch("{\"latest_version\":\"4\"}");
        assertEquals(3, UpdateConfigStore.getUpdateConfig().countDialog);
        // Newer version 6: the counter restarts at 0.
        fetch("{\"latest_version\":\"6\"}");
        assertEquals(0, UpdateConfigStore.getUpdateConfig().countDialog);
        // Each of the three fetches above posted "UPDATE_SHOW".
        assertEquals(3, shown.size());
        // version 2 is this build's: no dialog
        fetch("{\"latest_version\":\"2\"}");
        assertEquals(3, shown.size());
    }
}
