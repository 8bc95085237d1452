/*
 * Glide request listener used for the static-image retry of a ZMGifView. On failure it passes the
 * error to ZMLog.a. If the view's ZMGlideRequestListener field o is set, it also reports a
 * GifException that wraps the cause, together with the view's l value. Both callbacks return
 * false, so Glide goes on with its normal failure and success handling.
 */
package app.meeting.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zipow.videobox.util.GifException;
import com.zipow.videobox.util.ZMGlideRequestListener;
import com.zipow.videobox.view.ZMGifView;

import us.zoom.androidlib.util.ZMLog;

public class GifErrorListener implements RequestListener<Drawable> {
	public final ZMGifView gifView;

	public GifErrorListener(ZMGifView zMGifView) {
		this.gifView = zMGifView;
	}

	@Override
	public boolean onLoadFailed(@Nullable GlideException e, Object obj, Target<Drawable> target, boolean z) {
		ZMLog.a(ZMGifView.q, "onLoadFailed", e);
		ZMGlideRequestListener zMGlideRequestListener = this.gifView.o;
		if (zMGlideRequestListener != null) {
			zMGlideRequestListener.onError(this.gifView.l, new GifException("RequestListener.onLoadFailed", e));
		}
		return false;
	}

	@Override
	public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
		return false;
	}
}
