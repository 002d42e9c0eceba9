/*
 * Appends icon.png to a directory path, so "a/b" becomes "a/b/icon.png".
 */
package com.teltario.sixpack.workout.config;

import java.io.File;

public final class IconPaths {

    public static String buildIconPath(String iconPath) {
        return iconPath + File.separator + "icon.png";
    }
}
