package com.teltario.sixpack.workout.data.model;

/**
 * One page of the guide pager.
 */
public class GuideItem {
    /**
     * Resource id of the image shown on this page.
     */
    public int imageRes;
}
