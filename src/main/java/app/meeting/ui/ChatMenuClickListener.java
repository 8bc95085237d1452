/*
 * Handles a tap on a chat item's action menu. The chosen entry is looked up by its index in the
 * menu, and only action 0 does anything: it copies the item view's field i to the clipboard when
 * that field is neither empty nor null.
 */
package app.meeting.ui;

import android.content.DialogInterface;

import com.zipow.videobox.view.ConfChatItemView;

import java.util.Objects;

import app.util.common.ClipUtil;
import app.util.StringUtil;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

public class ChatMenuClickListener implements DialogInterface.OnClickListener {
    public final ActionItemList menu;
    public final ConfChatItemView itemView;

    public ChatMenuClickListener(ConfChatItemView itemView, ActionItemList menu) {
        this.itemView = itemView;
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        // which indexes menu.items directly, so that list must be in the same order as the entries
        // shown in the dialog.
        ListItem item = (ConfChatItemView.c_2)this.menu.items.get(which);
        ConfChatItemView view = this.itemView;
        String tag = ConfChatItemView.j;
        Objects.requireNonNull(view);
        if (item.getAction() != 0) {
            return;
        }

        if (!StringUtil.isEmptyOrNull(view.i)) {
            ClipUtil.copyText(view.getContext(), view.i);
        }

    }
}
