/*
 * Process-wide singleton that receives an engine initialisation status through a(int). Callers set
 * tts and callback before that call. On success it selects an engine by whether the Google TTS
 * package is installed, then tries the device locale. It stores in KEY_LANGUAGE_TTS_ISENABLE
 * whether that locale is usable, falling back to English when it is not, and
 * TtsLocaleHelper.getTtsString reads that flag. Every outcome ends in exactly one callback call
 * when a callback is set.
 */
package com.teltario.sixpack.workout.util;

import android.speech.tts.TextToSpeech;

import com.teltario.sixpack.workout.CoachApplication;

import java.util.Locale;

public final class TtsManager implements com.google.tts.g.a_2
{
    
    private static TtsManager instance = new TtsManager();
    /**
     * A null value sends the status callback to the failure branch.
     */
    public com.google.tts.g tts;
    /**
     * Optional. Each branch checks it for null before calling.
     */
    public InitListener callback;
    
    private TtsManager()
    {
    }
    
    public static TtsManager getInstance()
    {
        return TtsManager.instance;
    }
    
    /**
     * Receives the initialisation status. Only TextToSpeech.SUCCESS with a non-null tts leads to
     * onSuccess.
     */
    @Override
    public final void a(final int status)
    {
        final PrefsManager preference = PrefsManager.getInstance();
        if (tts == null)
        {
            Logger.log("TTSManager", "====onError=======>>>1:");
            if (callback != null)
            {
                callback.onFailure();
            }
        }
        else if (status == TextToSpeech.SUCCESS)
        {
            try
            {
                final String engine;
                // Chooses the engine package by whether com.google.android.tts is installed.
                if (TtsLocaleHelper.isTtsInstalled())
                {
                    engine = "com.google.tts";
                }
                else
                {
                    engine = "com.svox.pico";
                }
                if (tts != null)
                {
                    tts.a(engine);
                }
                final Locale locale = CoachApplication.getInstance().getResources().getConfiguration().locale;
                // The returned code is compared with TextToSpeech's LANG_* constants below.
                final int language = tts.setLanguage(locale);
                // fall back to English when the device language is missing or unsupported
                if ((TextToSpeech.LANG_MISSING_DATA != language) && (TextToSpeech.LANG_NOT_SUPPORTED != language))
                {
                    // True makes getTtsString return strings in the current UI locale.
                    preference.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
                }
                else
                {
                    tts.setLanguage(Locale.ENGLISH);
                    // False makes getTtsString read strings from the default resources, matching
                    // the English voice just set.
                    preference.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
                }
                Logger.log("TTSManager", "====onFinish=======>>>1:");
                if (callback != null)
                {
                    callback.onSuccess();
                }
            }
            catch (final Exception e)
            {
                Logger.log("TTSManager", "====onError=======>>>2:");
                // Any exception during engine or language setup is reported as failure, and the
                // stored flag keeps whatever value it last had.
                if (callback != null)
                {
                    callback.onFailure();
                }
            }
        }
        else
        {
            Logger.log("TTSManager", "====onError=======>>>3:");
            if (callback != null)
            {
                callback.onFailure();
            }
        }
    }
    
    public interface InitListener
    {
        
        void onSuccess();
        
        void onFailure();
        
    }
    
}
