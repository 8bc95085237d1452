/*
 * Stores the inflated emoji panel on the dialog. ViewStub calls this during inflate(), so
 * ReactionMenuAdapter can read dialog.emojiPanel as soon as inflate() returns.
 */
package app.message.reaction;

import android.view.View;
import android.view.ViewStub;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.mm.sticker.CommonEmojiPanelView;

/** Emoji panel view stub inflate listener */
public class EmojiPanelInflateListener implements ViewStub.OnInflateListener {
    public final ReactionContextMenuDialog dialog;

    public EmojiPanelInflateListener(ReactionContextMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        dialog.emojiPanel = (CommonEmojiPanelView) inflated.findViewById(R.id.reaction_emoji_panel_view);
    }
}
