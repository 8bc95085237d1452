package app.chat.thread;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.MMSelectContactsActivity;

/**
 * Shares something from a chat (a contact, a message) into other chats: the contact picker opens
 * with the given title, and its pick returns with the arguments.
 */
public class ChatShareHelper {
    public static void show(@Nullable Fragment fragment, String title, Bundle args, int requestCode, String sessionId) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        MMSelectContactsActivity.G(fragment, title, null, fragment.getString(R.string.zm_btn_send), null,
                false, args, false, requestCode, false, sessionId, false, 0);
    }
}
