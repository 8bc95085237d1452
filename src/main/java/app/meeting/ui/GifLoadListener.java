/*
 * Glide request listener for animated GIF loads into a ZMGifView. When the GIF load fails, it
 * posts a task on the view that loads the same l source again through ZMGlideUtil into n_3, this
 * time with a GifErrorListener. That way a failure of the second load is reported through the
 * view's own listener. Success is left to Glide by returning false.
 */
package app.meeting.ui;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zipow.videobox.util.ZMGlideUtil;
import com.zipow.videobox.view.ZMGifView;

import us.zoom.androidlib.util.ZMLog;

public class GifLoadListener implements RequestListener<GifDrawable> {
    public final ZMGifView gifView;

    public GifLoadListener(ZMGifView zMGifView) {
        this.gifView = zMGifView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object obj, Target<GifDrawable> target, boolean z) {
        String tag = ZMGifView.q;
        ZMLog.a(ZMGifView.q, "onLoadFailed, load gif failed, retry show static image.", e);
        final ZMGifView zMGifView = this.gifView;
        // Posting moves the retry onto the view's message queue, so the new load does not start
        // from inside the failing request's callback.
        zMGifView.post(new Runnable() {
            @Override
            public void run() {
                // These are checked when the posted task runs, not when it is posted, so a
                // context, n_3 or l that is gone by then cancels the retry.
                if (zMGifView.getContext() != null && zMGifView.n_3 != null && !TextUtils.isEmpty(zMGifView.l)) {
                    GifErrorListener gifErrorListener = new GifErrorListener(zMGifView);
                    // Both are retried through load as a static image: content: URIs parsed, any
                    // other source as a string.
                    if (zMGifView.l.startsWith("content:")) {
                        ZMGlideUtil.load(zMGifView.getContext(), zMGifView.n_3, Uri.parse(zMGifView.l), gifErrorListener);
                    } else {
                        ZMGlideUtil.load(zMGifView.getContext(), zMGifView.n_3, zMGifView.l, gifErrorListener);
                    }
                }
            }
        });
        // Returning false lets Glide continue its normal failure handling for the GIF target.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable gifDrawable, Object obj, Target<GifDrawable> target, DataSource dataSource, boolean z) {
        return false;
    }
}
