// Stand-in for the conference SDK's Glide helper (not available here): hands out Glide's request
// manager for the context.
package com.zipow.videobox.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ZMGlideUtil {
    public static RequestManager getGlideRequestManager(Context context) {
        return Glide.with(context);
    }

    public static void load(android.content.Context p0, Object p1, Object p2, com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> p3) {
    }

    public static void loadGif(android.content.Context p0, Object p1, android.net.Uri p2, com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> p3) {
    }
}
