package com.teltario.sixpack.workout.util;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.data.model.SportsAction;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class ActionAnimations {

    /**
     * The action's looping frame animation. The frames are the assets 1.png, 2.png, ... in the
     * action's image folder (beside its icon.png), read in order up to the first missing number;
     * each is shown for the action's speed in milliseconds. A folder without frames gives an
     * empty animation, never null.
     */
    public static AnimationDrawable loadFrameAnimation(SportsAction action) {
        AnimationDrawable animation = new AnimationDrawable();
        // The animation loops until it is stopped.
        animation.setOneShot(false);
        Resources resources = CoachApplication.getInstance().getResources();
        String folder = action.getImagePath();
        List<String> files;
        try {
            // This gives the names in the folder. Only membership matters below, so their listing
            // order does not.
            files = Arrays.asList(resources.getAssets().list(folder));
        } catch (IOException e) {
            Logger.logException(e);
            // If the folder cannot be listed, the empty animation is returned.
            return animation;
        }
        // Counting stops at the first gap: with 1.png, 2.png and 4.png there are two frames.
        for (int i = 1; files.contains(i + ".png"); i++) {
            String frame = folder + File.separator + i + ".png";
            // Each frame lasts action.getSpeed() milliseconds.
            animation.addFrame(new BitmapDrawable(resources, ObjectUtils.loadAssetBitmap(frame)), action.getSpeed());
        }
        return animation;
    }
}
