/*
 * Passes a click on a link preview to the preview view's link-preview listener, along with the
 * LinkInfo stored as the clicked view's tag and the view's t value.
 */
package app.message.reaction;

import android.view.View;

import androidx.annotation.NonNull;

import app.chat.ui.LinkInfo;

import com.zipow.videobox.view.mm.AbsMessageView;
import com.zipow.videobox.view.mm.message.MessageLinkPreviewView;

public class LinkPreviewClickListener implements View.OnClickListener {
    public final MessageLinkPreviewView linkPreviewView;

    public LinkPreviewClickListener(MessageLinkPreviewView linkPreviewView) {
        this.linkPreviewView = linkPreviewView;
    }

    @Override
    public void onClick(@NonNull View v) {
        AbsMessageView.g_2 listener = linkPreviewView.getOnClickLinkPreviewListener();
        if (listener != null) {
            Object tag = v.getTag();
            // Views whose tag is null or is not a LinkInfo are ignored.
            if (!(tag instanceof LinkInfo))  {
                return;
            }

            listener.p0(linkPreviewView.t, (LinkInfo) tag);
        }
    }
}
