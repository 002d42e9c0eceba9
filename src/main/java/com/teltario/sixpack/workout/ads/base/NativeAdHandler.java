package com.teltario.sixpack.workout.ads.base;

import android.view.ViewGroup;

import com.teltario.sixpack.workout.ads.NativeAdLayout;

/**
 * The ad's view is inflated on the first attachTo, from the layout last given to load.
 */
public interface NativeAdHandler {

    /**
     * Puts the loaded ad into the container, moving it out of any earlier one.
     */
    void attachTo(ViewGroup container);

    /**
     * A null listener stops the callbacks.
     */
    void setListener(AdEventListener listener);

    /**
     * Loads an ad to be shown in the given layout.
     */
    void load(NativeAdLayout layout);

    boolean isLoaded();

    void destroy();
}
