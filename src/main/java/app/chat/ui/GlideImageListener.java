/*
 * An image-load callback for MessageFragment. Either outcome hides the loading view, and a failure
 * also shows the error view with the download-failed text. The holder's views must already exist
 * when the callback fires.
 */
package app.chat.ui;

import android.view.View;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.GifException;
import com.zipow.videobox.util.ZMGlideRequestListener;

public class GlideImageListener implements ZMGlideRequestListener {
    public final MessageFragment holder;

    public GlideImageListener(MessageFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String url, GifException e) {
        holder.loadingView.setVisibility(View.GONE);
        holder.errorView.setVisibility(View.VISIBLE);
        holder.errorTextView.setText(R.string.zm_mm_msg_download_image_failed);
    }

    @Override
    public void onSuccess(String url) {
        holder.loadingView.setVisibility(View.GONE);
    }
}
