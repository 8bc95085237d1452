/*
 * Dialog button handler that passes the owning ChatInputFragment's current selectedItem to its
 * confirmSelection, whichever button was pressed.
 */
package app.chat.thread;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ChatInputFragment owner;

    public ConfirmClickListener(ChatInputFragment chatInputFragment) {
        this.owner = chatInputFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.confirmSelection(owner.selectedItem);
    }
}
