/*
 * Holds one process-wide SparseArray of bitmaps keyed by int, reached through the shared static
 * instance.
 */
package app.conf.events;

import android.graphics.Bitmap;
import android.util.SparseArray;

import androidx.annotation.NonNull;

public class BitmapCache {
    public SparseArray<Bitmap> bitmaps = new SparseArray<>();

    @NonNull
    public static BitmapCache instance = new BitmapCache();
}
