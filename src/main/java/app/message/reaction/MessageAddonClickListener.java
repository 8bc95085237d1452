/*
 * Passes a click on an element of an addon view to the addon view's click listener, handing over
 * the clicked view's tag.
 */
package app.message.reaction;

import android.view.View;

import androidx.annotation.NonNull;

import app.chat.ui.HtmlParser;

import com.zipow.videobox.view.mm.AbsMessageView;
import com.zipow.videobox.view.mm.message.MessageAddonView;

/** Message addon view's click listener. */
public class MessageAddonClickListener implements View.OnClickListener {
    public final MessageAddonView addonView;

    public MessageAddonClickListener(MessageAddonView messageGiphyPreview) {
        addonView = messageGiphyPreview;
    }

    @Override
    public void onClick(@NonNull View view) {
        AbsMessageView.c_2 listener = addonView.getOnClickAddonListener();
        if (listener != null) {
            // The tag is cast to HtmlParser.AnchorNode without a check, so views clicked here must
            // carry an AnchorNode or null.
            listener.B((HtmlParser.AnchorNode) view.getTag());
        }
    }
}
