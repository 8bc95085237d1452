// Stand-in for the conference SDK's image drawable that loads its file when first drawn (not available
// here): the image at the path, decoded at draw time, no larger than the area given.
package com.zipow.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class LazyLoadDrawable extends Drawable {
    private final String path;
    private int maxArea;
    private Bitmap bitmap;

    public LazyLoadDrawable(String path) {
        this.path = path;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (maxArea > 0 && (long) (options.outWidth / sample) * (options.outHeight / sample) > maxArea) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
