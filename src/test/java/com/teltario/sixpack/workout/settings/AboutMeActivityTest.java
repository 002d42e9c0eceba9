/*
 * Checks the about screen: the version text, the new-version badge and its store link driven by
 * the stored update config, and the privacy link that opens WebviewActivity on a page shipped as
 * an asset. Each test writes the config through UpdateConfigStore or PrefsManager before building
 * the activity, since the screen reads it when set up.
 */
package com.teltario.sixpack.workout.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.config.UpdateConfigStore;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {

    @Test
    public void showsVersionAndNoUpdateBadgeByDefault() {
        // An empty stored update config leaves no newer version, so the badge stays hidden.
        PrefsManager.getInstance().putString("UPDATE_CONFIG", "");
        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_offcial_version)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_new).getVisibility());
    }

    @Test
    public void storedUpdateShowsBadgeAndOpensItsStoreLink() {
        UpdateConfig config = UpdateConfigStore.getUpdateConfig();
        // Version 3 is newer than this build, so the badge shows and the click targets the Play
        // page for config.path.
        config.latestVersion = "3";
        config.path = "com.example.sixpack.next";
        String page = "https://play.google.com/store/apps/details?id=" + config.path;
        UpdateConfigStore.saveUpdateConfig(config);
        Application app = RuntimeEnvironment.getApplication();
        // Registers an activity for that exact view intent so it resolves when the update row is
        // clicked.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(page)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);

        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_new).getVisibility());
        activity.findViewById(R.id.ll_update_version).performClick();
        ShadowLooper.idleMainLooper();
        // The started activity's data must be the Play page built from the stored path.
        assertEquals(page, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyPolicyOpensTheShippedPage() throws Exception {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        about.findViewById(R.id.privacy_policy_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(about).getNextStartedActivity();
        // Builds the WebviewActivity from the intent the click started, so it loads what the about
        // screen asked for.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        String url = page.getString(R.string.privacy_url);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.browser_web)).getLastLoadedUrl());
        assertEquals(page.getString(R.string.coach_privacy_policy), page.getSupportActionBar().getTitle());
        for (String page2 : new String[]{url, page.getString(R.string.end_agreement_url)}) {
            String asset = page2.replace("file:///android_asset/", "");
            // read returns −1 at end of stream, so a value above 0 means the asset has a non-zero
            // first byte.
            assertTrue(page.getAssets().open(asset).read() > 0);
        }
    }
}
