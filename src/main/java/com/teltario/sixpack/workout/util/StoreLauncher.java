/*
 * Opens the store page for a package. It first targets the Play Store app with a market URI; if
 * that app is not installed or its activity cannot be started, it opens the web URL instead, and
 * only when some activity can handle it.
 */
package com.teltario.sixpack.workout.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.teltario.sixpack.workout.CoachApplication;

public final class StoreLauncher
{
    
    private static Uri buildStoreUri(final String storeUrl, final String packageName, final boolean isOpenInBrowser)
    {
        // A non-empty storeUrl wins. Both callers in this class pass "", so the URI is always
        // built from the package name.
        if (!TextUtils.isEmpty(storeUrl))
        {
            return Uri.parse(storeUrl);
        }
        else if (isOpenInBrowser)
        {
            return Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        }
        else
        {
            return Uri.parse("market://details?id=" + packageName);
        }
    }
    
    public static void openAppStore(final String packageName)
    {
        final String strStoreApk = "com.android.vending";
        try
        {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (DeviceUtils.isAppInstalled(CoachApplication.getInstance(), strStoreApk))
            {
                intent.setData(buildStoreUri("", packageName, false));
                // Naming the exact activity makes a missing component throw
                // ActivityNotFoundException, which the catch below turns into the web fallback.
                intent.setClassName(strStoreApk, "com.android.vending.AssetBrowserActivity");
                CoachApplication.getInstance().startActivity(intent);
            }
            else
            {
                openWebStore("", packageName);
            }
        }
        catch (final ActivityNotFoundException aace)
        {
            openWebStore("", packageName);
        }
    }
    
    private static void openWebStore(final String url, final String packageName)
    {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(buildStoreUri(url, packageName, true));
        // When no app can handle the web URL, nothing is started and no error is raised.
        if (intent.resolveActivity(CoachApplication.getInstance().getPackageManager()) != null)
        {
            CoachApplication.getInstance().startActivity(intent);
        }
    }
}
