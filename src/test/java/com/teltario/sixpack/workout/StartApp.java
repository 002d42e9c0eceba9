/*
 * Replays a launch: launch builds and sets up an activity from an intent's class name, and start
 * runs the launcher screen, gathers the activities and first service it started, runs that
 * service, then brings the gathered screens up one at a time, waiting for each but the last to
 * finish, before reporting preferences and rendering the last. The static server is started before
 * the run and stopped after.
 */
package com.teltario.sixpack.workout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltario.sixpack.workout.util.PrefsManager;

import configserver.ConfigServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would (README: mvn -B test -Dtest=StartApp): the Application from the
 * manifest (signed, as an installed app is), the MAIN/LAUNCHER activity, then the activities and
 * services it starts, with the config server stand-in answering. It runs until the splash has
 * closed and MainActivity is on top, prints each screen passed, the update config and the ad
 * positions the app stored, and writes MainActivity's window to target/main-screen.png. Not a
 * test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CoachApplicationTest.SignedApp.class, instrumentedPackages = "configserver", qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static ConfigServer server;
    static final String[] AD_POSITIONS = {"openapp_inter", "complete_inter", "pause_native", "rest_native", "all_banner"};

    @BeforeClass
    public static void serve() throws Exception {
        StringBuilder positions = new StringBuilder();
        for (String position : AD_POSITIONS) {
            // One JSON object per key, e.g. {"ad_id":"all_banner","admob_id":"unit-all_banner"},
            // so each stored value names its own key; positions + "]" later closes the array.
            positions.append(positions.length() == 0 ? "[" : ",")
                    .append("{\"ad_id\":\"").append(position).append("\",\"admob_id\":\"unit-").append(position).append("\"}");
        }
        server = new ConfigServer(0, "{\"latest_version\":\"2\",\"force_version\":\"2\",\"content\":\"\"}",
                "{\"openapp_frequency\":100}", positions + "]");
        server.start();
        System.setProperty("coach.server", server.url());
        System.out.println("config server: " + server.url());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getSuperclass().getName() + " (signed)");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> first = launch(launcher);
        List<Intent> stack = new ArrayList<>();
        // Starts are popped oldest first and each is put at the front, so the list ends with the
        // earliest start, which the printout and the loop below treat as the top.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            stack.add(0, i);
        }
        // Only the first started service is run, through create and one start command with id 1.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            System.out.println("service: " + service.getComponent().getClassName());
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
        // The launcher screen is torn down before the gathered screens are brought up.
        first.pause().stop().destroy();
        System.out.println("stacked: " + names(stack) + " (last on top)");

        // Android shows the top of the stack; each lower one is created when the one above closes.
        ActivityController<? extends Activity> top = null;
        // From the end of the list down to index 0; every screen above index 0 must finish before
        // the next is launched, and index 0 stays up as the final screen.
        for (int i = stack.size() - 1; i >= 0; i--) {
            top = launch(stack.get(i));
            if (i > 0) {
                // Up to 300 rounds of 50 ms of looper time, 15 s in all, for the screen to finish;
                // a showing dialog is dismissed as if the user closed the ad.
                for (int t = 0; t < 300 && !top.get().isFinishing(); t++) {
                    idle(50);
                    Dialog ad = ShadowDialog.getLatestDialog();
                    if (ad != null && ad.isShowing()) {
                        System.out.println("  open-app ad shown; the user closes it");
                        ad.dismiss();
                    }
                }
                System.out.println("  " + top.get().getClass().getSimpleName() + (top.get().isFinishing() ? " closed" : " did NOT close"));
                top.pause().stop().destroy();
            }
        }
        // Two more seconds of looper time let the final screen's delayed work run before its state
        // is read.
        idle(2000);
        Activity main = top.get();
        // The final screen's layout must hold a TextView with id tool_tv, or this line fails.
        TextView title = (TextView) main.findViewById(R.id.tool_tv);
        System.out.println("on top: " + main.getClass().getSimpleName() + ", title \"" + title.getText() + "\"");
        System.out.println("update config from the server: " + PrefsManager.getInstance().getString("UPDATE_CONFIG", "(none)"));
        for (String position : AD_POSITIONS) {
            System.out.println("ad position from the server: " + position + " = " + PrefsManager.getInstance().getString(position, "(none)"));
        }

        View window = main.getWindow().getDecorView();
        // The qualifiers give a 360x640 dp screen at xhdpi, a density factor of 2, so the decor
        // view is drawn at 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png.getAbsolutePath());
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        System.out.println("screen: " + name);
        // setup runs create, start, postCreate, resume and visible, so the screen's start-up code
        // has run and its views are laid out.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
    }

    private static String names(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent i : intents) {
            names.add(i.getComponent().getShortClassName());
        }
        return String.join(", ", names);
    }

    /**
     * Sleeps a fifth of the span in real time so other threads can progress, then advances the
     * main looper's clock by the whole span, running tasks that fall due.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis / 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
