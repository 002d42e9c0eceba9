/*
 * Records this launch's time in EVERY_TIME_APP_TIME and clears IS_SEND_NOTIFY_TIME, then completes
 * without emitting. One shared instance serves every subscription, and SplashModelImpl.start runs
 * it on an io thread.
 */
package com.teltario.sixpack.workout.splash;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.teltario.sixpack.workout.util.PrefsManager;

final class StartTimeOnSubscribe implements FlowableOnSubscribe {
    static final FlowableOnSubscribe INSTANCE = new StartTimeOnSubscribe();

    private StartTimeOnSubscribe() {
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        PrefsManager.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
        PrefsManager.getInstance().putBoolean("IS_SEND_NOTIFY_TIME", false);
        emitter.onComplete();
    }
}
