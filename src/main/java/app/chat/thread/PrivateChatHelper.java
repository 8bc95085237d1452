/*
 * The show methods store the user id in the arguments under ARG_USER_ID, and onCreateView reads it
 * back, so the fragment must be created with those arguments. onCreateView walks every chat
 * message id that ConfMgr holds, keeps the ones matching the user, and fills a
 * ChatMessageListAdapter shown in a plain ListView.
 */
package app.chat.thread;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.ConfChatMessage;
import com.zipow.videobox.confapp.ConfMgr;

import app.meeting.ui.AttendeeItem;
import app.meeting.ui.ChatMessageItem;
import app.meeting.ui.ChatMessageListAdapter;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The in-meeting private chat with one participant (by node id): shown as a dialog on large
 * screens, else in its own activity. User id 0 shows the whole meeting's chat. The messages shown
 * are marked read.
 */
public class PrivateChatHelper extends ZMDialogFragment {
    public static final String ARG_USER_ID = "userId";

    public static void showAsDialog(FragmentManager fragmentManager, long userId) {
        PrivateChatHelper fragment = new PrivateChatHelper();
        fragment.setArguments(args(userId));
        // Tagged with the class name, so the fragment manager can find it by that name.
        fragment.show(fragmentManager, PrivateChatHelper.class.getName());
    }

    public static void showAsActivity(Activity activity, int requestCode, long userId) {
        SimpleActivity.J(activity, PrivateChatHelper.class.getName(), args(userId), requestCode);
    }

    public static void startPrivateChat(ZMActivity activity, int requestCode, AttendeeItem attendee) {
        // The attendee's nodeId is the user id.
        showAsActivity(activity, requestCode, attendee.nodeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        long userId = requireArguments().getLong(ARG_USER_ID);
        ChatMessageListAdapter adapter = new ChatMessageListAdapter(getContext());
        ConfMgr confMgr = ConfMgr.getInstance();
        for (String id : confMgr.getChatMessageIDs()) {
            ConfChatMessage message = confMgr.getChatMessageItemByID(id);
            // A participant's page holds the private messages between them and me.
            if (userId == 0 || message.getReceiverID() != 0
                    && (message.getSenderID() == userId || message.getReceiverID() == userId)) {
                // Replaces rather than duplicates an item already added under the same id.
                adapter.addOrReplaceItem(ChatMessageItem.loadChatMessage(id, true));
            }
        }
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        return list;
    }

    private static Bundle args(long userId) {
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        return args;
    }
}
