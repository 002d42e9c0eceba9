/*
 * Chooses locales for spoken and displayed text. getTtsString returns a string in the current
 * locale when the flag written by TtsManager says TTS supports that language. Otherwise it reads
 * the string from the default, unqualified resources and then re-applies the user's chosen locale.
 * applyLanguage records the system locale under key_language_sys and applies KEY_LANGUAGE_CURRENT
 * through toLocale, which falls back to that recorded value when the choice is empty. The
 * remaining methods open the TTS settings, the store page or the voice-data installer.
 */
package com.teltario.sixpack.workout.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;

import java.util.Locale;

@SuppressWarnings("deprecation")
public final class TtsLocaleHelper
{
    
    public static String getTtsString(@StringRes final int id)
    {
        final Resources res = CoachApplication.getInstance().getResources();
        String stringResult;
        // TtsManager sets this flag true only when the engine accepted the device locale.
        if (PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", false))
        {
            stringResult = res.getString(id);
        }
        else
        {
            // A copy with an empty-language Locale makes the lookup fall back to the resources
            // without a language qualifier, leaving the live configuration untouched.
            final Configuration current = new Configuration(res.getConfiguration());
            current.locale = new Locale("");
            // This Resources object shares the app's AssetManager, so building it with the changed
            // configuration can alter the locale the shared assets resolve with. That is why the
            // user's locale is re-applied right after the lookup.
            final Resources custom = new Resources(res.getAssets(), res.getDisplayMetrics(), current);
            stringResult = custom.getString(id);
            
            // The live configuration object is changed in place and then pushed back through
            // updateConfiguration.
            final Configuration config2 = res.getConfiguration();
            config2.locale = toLocale(PrefsManager.getInstance().getString("KEY_LANGUAGE_CURRENT", ""));
            res.updateConfiguration(config2, res.getDisplayMetrics());
        }
        return stringResult;
    }
    
    private static Locale toLocale(final String language)
    {
        // Lowercasing lets "zh-CN" match the "zh-cn" branch.
        String strLanguage = language.toLowerCase();
        if (strLanguage.isEmpty())
        {
            // The stored system value has the form "language-country", for example "en-US", which
            // lowercases to "en-us" and maps to Locale.US.
            strLanguage = PrefsManager.getInstance().getString("key_language_sys", "en").toLowerCase();
        }
        // Branches mix prefix and exact matches. For example, "en-gb" matches startsWith("en") and
        // gives Locale.US, while "zh-sg" matches no zh branch and falls through to the final
        // return.
        if (strLanguage.startsWith("en"))
        {
            return Locale.US;
        }
        else if (strLanguage.equals("zh"))
        {
            return Locale.CHINA;
        }
        else if (strLanguage.equals("zh-cn"))
        {
            return Locale.CHINA;
        }
        else if (strLanguage.equals("zh-hk"))
        {
            return new Locale("zh", "HK");
        }
        else if (strLanguage.equals("zh-tw"))
        {
            return new Locale("zh", "TW");
        }
        
        else if (strLanguage.startsWith("ar"))
        {
            return new Locale("ar");
        }
        else if (strLanguage.startsWith("es"))
        {
            return new Locale("es");
        }
        else if (strLanguage.startsWith("in"))
        {
            return new Locale("in");
        }
        else if (strLanguage.startsWith("ko"))
        {
            return Locale.KOREA;
        }
        else if (strLanguage.startsWith("vi"))
        {
            return new Locale("vi");
        }
        
        // An unmatched code, for example "fr-fr", returns the current configuration locale, so
        // applying it leaves the language unchanged.
        return CoachApplication.getInstance().getResources().getConfiguration().locale;
    }
    
    // this is to open google tts engine page of PlayStore
    public static void openTtsStore(final Context context)
    {
        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts");
        final Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in needs to be an Activity.
        context.startActivity(it);
    }
    
    public static boolean isEnglish()
    {
        final String language;
        // From Android N the first entry of the locale list is the primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            language = CoachApplication.getInstance().getResources().getConfiguration().getLocales().get(0).toString();
        }
        else
        {
            language = CoachApplication.getInstance().getResources().getConfiguration().locale.toString();
        }
        // Locale.ENGLISH prints as "en", so "en_US" and "en_GB" both count as English.
        return language.startsWith(Locale.ENGLISH.toString());
    }
    
    public static void openTtsSettings(final Context context)
    {
        final Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
        context.startActivity(intent);
    }
    
    public static boolean isTtsInstalled()
    {
        PackageInfo packageInfo = null;
        try
        {
            // NameNotFoundException means the package is absent, so packageInfo stays null and the
            // result is false.
            packageInfo = CoachApplication.getInstance().getPackageManager().getPackageInfo("com.google.android.tts", 0);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
    
    public static void applyLanguage()
    {
        final PrefsManager preference = PrefsManager.getInstance();
        
        final Locale locale = CoachApplication.getInstance().getResources().getConfiguration().locale;
        // Records the system locale before any override is applied. An empty country gives a value
        // such as "en-", which toLocale still maps by prefix.
        preference.putString("key_language_sys", locale.getLanguage() + "-" + locale.getCountry());
        final String language = preference.getString("KEY_LANGUAGE_CURRENT", "");
        // An empty value means no language was chosen, so the system locale is left in effect.
        if (!TextUtils.isEmpty(language))
        {
            final Resources res = CoachApplication.getInstance().getResources();
            final Configuration config = res.getConfiguration();
            config.locale = toLocale(language);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
    
    public static void launchVoiceDataInstall(final Context context)
    {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        // The explicit component throws ActivityNotFoundException when that app or activity is
        // missing, which leads to the store page and a notice.
        intent.setComponent(new ComponentName("com.google.android.tts", "com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity"));
        try
        {
            context.startActivity(intent);
        }
        catch (final ActivityNotFoundException e)
        {
            openTtsStore(context);
            Toast.makeText(context, CoachApplication.getInstance().getString(R.string.personal_install_tts_notice), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    
}
