/*
 * Holds the view resource ids that a native ad handler uses to build its view, copied once from a
 * Builder whose fields are assigned directly inside this package.
 */
package com.teltario.sixpack.workout.ads;

public final class NativeAdLayout {

    public int layoutId;
    public int titleId;
    public int coverId;
    public int contentId;
    private int adChoicesId;
    public int actionId;
    private int ratingId;
    private int priceId;
    public int coverImgId;
    public int iconId;

    /**
     * Package-private, so only this package creates layouts; any id left unset in the builder
     * stays 0.
     */
    NativeAdLayout(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        coverId = builder.coverId;
        contentId = builder.contentId;
        adChoicesId = builder.adChoicesId;
        actionId = builder.actionId;
        ratingId = builder.ratingId;
        priceId = builder.priceId;
        coverImgId = builder.coverImgId;
        iconId = builder.iconId;
    }

    /**
     * Has no setters or build method: callers assign the package-private fields and pass the
     * builder to the constructor.
     */
    public static final class Builder {

        int layoutId;
        int titleId;
        int coverId;
        int coverImgId;
        int contentId;
        int adChoicesId;
        int iconId;
        int actionId;
        int ratingId;
        int priceId;
    }
}
