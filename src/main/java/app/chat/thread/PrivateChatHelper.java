package app.chat.thread;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.SimpleActivity;

import app.meeting.ui.AttendeeItem;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The in-meeting private chat with one participant (by node id): shown as a dialog on large
 * screens, else in its own activity.
 */
public class PrivateChatHelper extends ZMDialogFragment {
    public static final String ARG_USER_ID = "userId";

    public static void showAsDialog(FragmentManager fragmentManager, long userId) {
        PrivateChatHelper fragment = new PrivateChatHelper();
        fragment.setArguments(args(userId));
        fragment.show(fragmentManager, PrivateChatHelper.class.getName());
    }

    public static void showAsActivity(Activity activity, int requestCode, long userId) {
        SimpleActivity.J(activity, PrivateChatHelper.class.getName(), args(userId), requestCode);
    }

    public static void startPrivateChat(ZMActivity activity, int requestCode, AttendeeItem attendee) {
        showAsActivity(activity, requestCode, attendee.nodeId);
    }

    private static Bundle args(long userId) {
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        return args;
    }
}
