package com.teltario.sixpack.workout.ads.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teltario.sixpack.workout.ads.base.AdEventListener;

/**
 * What the placeholder ads share, since ad services are not rebuilt: a load always succeeds and is
 * reported a moment later on the main thread, as a network would report it. The ad source would
 * pick the ad unit and is not used here.
 */
abstract class PlaceholderAd {

    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    AdEventListener listener;
    boolean loaded;

    PlaceholderAd(Context context) {
        this.context = context;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Posted rather than run inline, so the listener is never called from inside load and
        // always hears on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                // The subclass builds its view before the listener hears onLoaded, so the listener
                // can attach it.
                onLoaded();
                if (listener != null) {
                    listener.onLoaded();
                }
            }
        });
    }

    /** Makes the ad's view once it has loaded. */
    void onLoaded() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Drops a pending load. */
    public void destroy() {
        // Removes every pending load of this ad; the handler belongs to this object, so other ads
        // keep theirs.
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
