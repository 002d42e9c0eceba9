// Stand-in for com.google.tts.g (an old TTS helper library, not served here): the TextToSpeech
// engine class that CoachApplication and TtsManager create. It hands on to the platform's engine.
package com.google.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class g extends TextToSpeech {

    private String engine;

    /**
     * Binds the platform's default engine; the init status reaches the listener.
     */
    public g(Context context, final a_2 listener) {
        super(context, new OnInitListener() {
            @Override
            public void onInit(int status) {
                listener.a(status);
            }
        });
    }

    /**
     * Switches to the engine with this package name. Switching binds again and reports the init
     * status once more, so asking for the engine already asked for does nothing.
     */
    public int a(String engine) {
        if (engine.equals(this.engine)) {
            return SUCCESS;
        }
        this.engine = engine;
        return setEngineByPackageName(engine);
    }

    /**
     * Receives the engine's init status (a TextToSpeech status such as SUCCESS).
     */
    public interface a_2 {

        void a(int status);
    }
}
