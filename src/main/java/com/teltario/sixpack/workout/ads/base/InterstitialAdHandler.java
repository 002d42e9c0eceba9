package com.teltario.sixpack.workout.ads.base;

public interface InterstitialAdHandler {

    /**
     * Showing clears isLoaded, so call load again before the next show.
     */
    void show();

    /**
     * A null listener stops the callbacks.
     */
    void setListener(AdEventListener listener);

    void load();

    boolean isLoaded();

    void destroy();
}
