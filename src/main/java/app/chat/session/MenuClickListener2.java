/*
 * Handles a choice from a message's context menu for the conversation in fragment.currentNumber.
 * Action 0 calls the PBX message API with the message id and, on a non-empty result, passes that
 * id to the message list. Action 1 removes the message from the fragment.
 */
package app.chat.session;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.core.client.call.pbx.PBXAccountManager;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

import com.zipow.videobox.sip.server.IPBXMessageAPI;

public class MenuClickListener2 implements DialogInterface.OnClickListener {
    public final SmsFragment fragment;
    public final ActionItemList menu;
    public final LastMessage message;

    public MenuClickListener2(SmsFragment fragment, ActionItemList menu, LastMessage message) {
        this.fragment = fragment;
        this.menu = menu;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no current number, every choice is ignored.
        if (TextUtils.isEmpty(fragment.currentNumber)) return;
        Object item = menu.items.get(which);
        if (item instanceof SmsFragment.ActionItem) {
            ListItem selectedOption = (SmsFragment.ActionItem) item;
            // The account manager's current number is set before either action runs; action codes
            // other than 0 and 1 do nothing after this.
            PBXAccountManager.getInstance().setCurrentNumber(fragment.currentNumber);
            switch (selectedOption.getAction()) {
                case 0: {
                    PBXAccountManager manager = PBXAccountManager.getInstance();
                    String number = fragment.currentNumber;
                    String messageId = message.messageId;
                    String result;
                    if (manager.getMessageAPI() == null) {
                        result = null;
                    } else {
                        // The number goes in the first or the second argument, depending on
                        // whether the manager treats it as a session id; the other argument is
                        // empty.
                        boolean isSession = manager.isSessionId(number);
                        IPBXMessageAPI api = manager.getMessageAPI();
                        result = isSession ? api.c("", number, messageId) : api.c(number, "", messageId);
                    }
                    // A null or empty result, including the case where no message API exists,
                    // leaves the list unchanged.
                    if (!TextUtils.isEmpty(result)) {
                        fragment.messageList.c(message.messageId);
                    }
                    break;
                }
                case 1: {
                    fragment.removeMessage(message);
                    break;
                }
            }
        }
    }
}
