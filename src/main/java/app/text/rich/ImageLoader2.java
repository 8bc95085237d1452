/*
 * Produces drawables for remote images that can go into text at once. loadImage returns a
 * DelegateDrawable backed by a placeholder and lets Glide fetch the bitmap; when it arrives, the
 * bitmap is swapped in, the wrapper is resized and the listener is notified. Image sizes learned
 * from loads are kept in ImageSizeCache and persisted in preferences, so a later load of the same
 * url can size its placeholder before the download finishes. A positive maxSize overrides cached
 * sizes with a fixed height.
 */
package app.text.rich;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import lib.android.common.util.DisplayUtil;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.ZMGlideUtil;

import java.util.HashMap;
import java.util.Map;

import us.zoom.androidlib.util.ZMLog;

public class ImageLoader2 {

    public static final String TAG = "j";

    /**
     * Called after a downloaded bitmap has replaced the placeholder and the wrapper's bounds have
     * changed.
     */
    public interface ImageLoadListener {
        void onImageReady();
    }

    /**
     * Each value is stored as "width,height,savedMillis", keyed by image url.
     */
    public static class ImageSizeCache {

        /**
         * Static, so every ImageSizeCache and every loader share one map; each new ImageSizeCache
         * re-reads preferences into it.
         */
        public static Map<String, String> sizes = new HashMap<>();

        public ImageSizeCache() {

            //init cache
            String imagesInfo = PreferenceUtil.readStringValue("imageSize", "");

            // With no saved string the map is left as it is.
            if (!TextUtils.isEmpty(imagesInfo)) {

                try {
                    Gson gson = new Gson();
                    Map<String, String> paramMap = gson.fromJson(imagesInfo,
                            new SizeMapType().getType());
                    if (paramMap != null) {
                        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                            String size = entry.getValue();
                            try {
                                // The limit works out to 604,800,000 ms. An entry with a missing
                                // or non-numeric third field throws and is skipped alone by the
                                // inner catch.
                                if (!TextUtils.isEmpty(size)
                                        //不超过7天 单位毫秒
                                        && (System.currentTimeMillis() - Long.valueOf(size.split(",")[2]) < 7 * 24 * 60 * 60 * 1000)) {
                                    sizes.put(entry.getKey(), entry.getValue());
                                }
                            } catch (Exception e) {
                                //ignore
                            }

                        }
                    }
                } catch (Exception e) {
                    //ignore
                }

            }
        }

        /**
         * Overwrites the url's entry with the current time and rewrites the whole map to the
         * "imageSize" preference on every call.
         */
        public void saveSize(String imagePath, int width, int height) {
            sizes.put(imagePath, width + "," + height + "," + System.currentTimeMillis());
            Gson gson = new Gson();
            PreferenceUtil.saveStringValue("imageSize", gson.toJson(sizes));
        }
    }

    public Context context;

    public ImageSizeCache sizeCache = new ImageSizeCache();

    /**
     * Read when the image arrives, so it can be set after loadImage is called.
     */
    public ImageLoadListener listener;

    /**
     * When positive, fixes the placeholder as a maxSize square and the loaded image's height; the
     * one-argument constructor sets -1, which means use natural or cached size.
     */
    public int maxSize; //px

    public ImageLoader2(@NonNull Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    public ImageLoader2(@NonNull Context context) {
        this.context = context;
        this.maxSize = -1;
    }

    /**
     * Returns right away; the real bitmap replaces the placeholder inside the same returned object
     * later.
     */
    public Drawable loadImage(String url) {
        String widthInfo = sizeCache.sizes.get(url);
        int width = -1;
        if (!TextUtils.isEmpty(widthInfo)) {
            try {
                // A cached "320,240,..." gives width 320; a missing or malformed entry leaves -1.
                width = Integer.valueOf(widthInfo.split(",")[0]);
            } catch (Exception e) {
                //ignore
            }
        }
        int height = -1;
        String heightInfo = sizeCache.sizes.get(url);
        if (!TextUtils.isEmpty(heightInfo)) {
            try {
                height = Integer.valueOf(heightInfo.split(",")[1]);
            } catch (Exception e) {
                //ignore
            }
        }

        Drawable place = new ColorDrawable(ContextCompat.getColor(context, R.color.zm_mm_markdown_inline_img_place_holder_color));
        if (maxSize > 0) {
            place.setBounds(0, 0, maxSize, maxSize);
        } else {
            // With no maxSize and no cache entry, each side falls back to 16dp converted to
            // pixels.
            place.setBounds(0, 0,
                    width > 0 ? width : DisplayUtil.dip2px(context, 16.0f),
                    height > 0 ? height : DisplayUtil.dip2px(context, 16.0f));
        }
        DelegateDrawable delegateDrawable = new DelegateDrawable(place);
        // The wrapper takes the placeholder's bounds, so it reports that size before the download
        // completes.
        delegateDrawable.setBounds(place.getBounds());

        RequestOptions options = new RequestOptions()
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        RequestManager requestManager = ZMGlideUtil.getGlideRequestManager(context).setDefaultRequestOptions(options);
        requestManager
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmapResource = (Bitmap) resource;

                        try {
                            // Example: maxSize 200 and a 400x100 bitmap give ratio 4.0, so both
                            // drawables become 800 wide and 200 tall.
                            float aspectRatio = bitmapResource.getWidth() * 1.0f / bitmapResource.getHeight();
                            Drawable resourceDrawable = new BitmapDrawable(context.getResources(), bitmapResource);

                            if (maxSize > 0) {
                                resourceDrawable.setBounds(0, 0,
                                        (int) (aspectRatio * maxSize),
                                        maxSize);
                                delegateDrawable.setBounds(0, 0,
                                        (int) (aspectRatio * maxSize),
                                        maxSize);
                            } else {
                                // Without maxSize, the top-left corner is kept and the bitmap's
                                // own pixel size is used.
                                Rect delegateRect = delegateDrawable.getBounds();
                                ZMLog.g(TAG, "url drawable rect::" + delegateRect.toString());
                                resourceDrawable.setBounds(delegateRect.left, delegateRect.top,
                                        delegateRect.left + bitmapResource.getWidth(),
                                        delegateRect.top + bitmapResource.getHeight());
                                delegateDrawable.setBounds(delegateRect.left, delegateRect.top,
                                        delegateRect.left + bitmapResource.getWidth(),
                                        delegateRect.top + bitmapResource.getHeight());

                                ZMLog.g(TAG, "resource with:" + bitmapResource.getWidth() + ">>>>>>>>>>resource height:" + bitmapResource.getHeight());
                            }

                            // Saving the size lets the next loadImage of this url start with a
                            // placeholder of the right size.
                            sizeCache.saveSize(url, bitmapResource.getWidth(), bitmapResource.getHeight());
                            delegateDrawable.delegate = resourceDrawable;
                            // invalidateSelf asks whatever hosts the wrapper to redraw it with the
                            // new delegate.
                            delegateDrawable.invalidateSelf();

                            if (listener != null) {
                                listener.onImageReady();
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                });

        return delegateDrawable;
    }

}
