/*
 * Dialog list handler for a chat session's action list. When the chosen entry's action is 0, it
 * asks the messenger to delete the session by its id. If the delete succeeds, it calls k(true,
 * false) on the search view. Other actions, a null messenger or a failed delete leave the view
 * unchanged.
 */
package app.meeting.ui;

import android.content.DialogInterface;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMSearchView;
import com.zipow.videobox.view.mm.MMChatsListView;

import app.chat.ui.SessionListItem;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

public class DeleteSessionListener implements DialogInterface.OnClickListener {
    public final IMSearchView view;
    public final ActionItemList items;
    public final SessionListItem session;

    public DeleteSessionListener(IMSearchView view, ActionItemList items, SessionListItem session) {
        this.view = view;
        this.items = items;
        this.session = session;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each entry is cast to MMChatsListView.g_2, so an entry of any other type makes this
        // throw.
        ListItem action = (MMChatsListView.g_2) items.items.get(which);

        if (action.getAction() == 0) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger != null && zoomMessenger.deleteSession(session.sessionId)) {
                view.k(true, false);
            }
        }
    }
}
