package com.teltario.sixpack.workout.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

public final class ImageUtils {

    /**
     * Where the share card image is kept, in the app's external files folder, so that
     * ShareUtils can hand it to another app.
     */
    public static File getShareFile(Context context) {
        return new File(context.getExternalFilesDir(null), "share_card.jpg");
    }

    /**
     * Draws the view as it is laid out now into the share file. A view not laid out yet has no
     * size, and nothing is written.
     */
    public static void saveViewToFile(View view) {
        // Bitmap.createBitmap throws on a zero width or height, which is why this check comes
        // first.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // Uses 4 bytes per pixel, so a 1080 x 1920 view takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Always the same path, the one ShareUtils is given.
        FileHelper.saveBitmap(getShareFile(view.getContext()).getAbsolutePath(), bitmap);
    }
}
