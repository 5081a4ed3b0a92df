// Stand-in for bither's NativeUtil (net.bither, a libjpeg-based compressor; not served): the same
// job done with Android's own BitmapFactory and Bitmap.compress.
package net.bither.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 50;

    /**
     * Reads the image at srcPath, scaled down so its longer side is at most 1280 px, and writes it
     * as JPEG to destPath (in a folder the callers' getExternalFilesDir has made). Does nothing when
     * the source can't be decoded or the file can't be written.
     */
    public static void compressBitmap(String srcPath, String destPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            // nothing written
        } finally {
            bitmap.recycle();
        }
    }
}
