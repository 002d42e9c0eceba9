package com.teltario.sixpack.workout.ads.base;

/**
 * What an ad reports back to BannerAds, InterstitialAds and NativeAds.
 */
public interface AdEventListener {

    void onLoaded();

    void onFailed();

    /**
     * Interstitials report this when their screen is dismissed, including through destroy.
     */
    void onClosed();

    void onClicked();
}
