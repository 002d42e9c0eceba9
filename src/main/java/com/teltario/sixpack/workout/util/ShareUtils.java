package com.teltario.sixpack.workout.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class ShareUtils {

    /**
     * Sends the image and the text to the given app. The file is handed over through the
     * FileProvider with authority "<package>.fileprovider", which must cover the folder of
     * ImageUtils.getShareFile.
     */
    public static void shareImage(Activity activity, String targetPackage, String imagePath, String text) {
        // getUriForFile throws IllegalArgumentException for a path outside the provider's
        // configured folders.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the receiving app read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Goes only to targetPackage. If that app is missing, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        intent.setPackage(targetPackage);
        activity.startActivity(intent);
    }
}
