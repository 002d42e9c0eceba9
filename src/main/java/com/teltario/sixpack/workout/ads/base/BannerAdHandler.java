package com.teltario.sixpack.workout.ads.base;

import android.view.ViewGroup;

public interface BannerAdHandler {

    /**
     * Puts the loaded banner into the container, moving it out of any earlier one.
     */
    void attachTo(ViewGroup container);

    /**
     * A null listener stops the callbacks.
     */
    void setListener(AdEventListener listener);

    void load();

    /**
     * Placeholder banners stay loaded until destroy, so one loaded banner can be attached again
     * and again.
     */
    boolean isLoaded();

    void destroy();
}
