package com.teltario.sixpack.workout.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import com.teltario.sixpack.workout.net.response.UpdateConfigResponse;

import configserver.ConfigServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ApiClient keeps the address it was built with, so this class takes its own sandbox (its own
 * instrumented packages) where the app first builds it after coach.server is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "configserver")
public class ApiClientTest {
    static ConfigServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = new ConfigServer(0, "{\"latest_version\":\"5\",\"force_version\":\"3\",\"content\":\"new\"}",
                "{\"openapp_frequency\":40}", "[]");
        server.start();
        System.setProperty("coach.server", server.url());
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty("coach.server");
    }

    @Test
    public void updateConfigComesFromTheServerThroughTheInterceptors() {
        // an installed app is signed; the header interceptor sends the signature's digest
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0a0b")};
        UpdateConfigResponse response = ApiClient.getInstance().create(ApiService.class).getUpdateConfig().blockingFirst();
        assertEquals(200, response.code);
        assertEquals("3", response.data.forceVersion);
        assertTrue(response.data.isUpdateRequired());
    }
}
