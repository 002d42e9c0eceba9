/*
 * Copies a bundled asset file into the app's database directory, replacing any existing copy, and
 * writes a bitmap to a path as a JPEG. The two static methods are independent and share no state.
 */
package com.teltario.sixpack.workout.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper
{
    
    public static void copyAssetToDatabase(final Context context, final String sourceDbFile) throws IOException
    {
        final AssetManager assets = context.getAssets();
        final InputStream assetFile = assets.open(sourceDbFile);
        final File destinationDbFile = context.getDatabasePath(sourceDbFile);
        
        // Deleting first means any earlier copy is always replaced, so the exists() check below is
        // false unless the delete failed.
        destinationDbFile.delete();
        
        if (!destinationDbFile.exists())
        {
            // On a fresh install the databases directory may not exist yet, so it is created
            // before the output stream is opened.
            destinationDbFile.getParentFile().mkdirs();
            final OutputStream databaseFile = new FileOutputStream(destinationDbFile);
            final byte[] buffer = new byte[1024];
            
            try
            {
                while (true)
                {
                    final int length = assetFile.read(buffer);
                    // read() returns -1 at end of stream, and a read of 0 bytes also ends the
                    // copy.
                    if (length <= 0)
                    {
                        break;
                    }
                    databaseFile.write(buffer, 0, length);
                }
                
                databaseFile.flush();
            }
            finally
            {
                // Both streams are closed also when the copy fails; an IOException during the copy
                // still propagates to the caller.
                databaseFile.close();
                assetFile.close();
            }
        }
    }
    
    /**
     * Returns true only when the JPEG was written, and recycles the passed bitmap once a stream
     * has been opened, even after a successful save.
     */
    public static boolean saveBitmap(final String fullName, final Bitmap bitmap)
    {
        boolean result = false;
        FileOutputStream out = null;
        
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
           && (bitmap != null)
           && !bitmap.isRecycled())
        {
            try
            {
                final File file = new File(fullName);
                out = new FileOutputStream(file);
                
                // Quality 100 is the highest JPEG quality, and result becomes true only when
                // compress() reports success.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out))
                {
                    out.flush();
                    result = true;
                }
            }
            catch (final Exception e)
            {
                Logger.logException(e);
            }
            finally
            {
                try
                {
                    if (out != null)
                    {
                        // The bitmap is recycled whenever the output stream was opened, so callers
                        // must not draw it afterwards. If opening the stream threw, out is still
                        // null and the bitmap stays usable.
                        if (!bitmap.isRecycled())
                        {
                            bitmap.recycle();
                        }
                        out.flush();
                        out.close();
                    }
                }
                catch (final IOException e)
                {
                    Logger.logException(e);
                }
            }
        }
        
        // False when storage is not mounted, the bitmap is null or recycled, compress() fails, or
        // an exception was logged.
        return result;
    }
    
}
