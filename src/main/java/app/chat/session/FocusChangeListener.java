/*
 * When the field gains focus, resets the chat input's scroll offset to zero. When it loses focus,
 * commits the typed recipient text unless the recipient view reports pending input. Nothing runs
 * once the activity is gone or finishing.
 */
package app.chat.session;

import android.app.Activity;
import android.view.View;

import app.chat.thread.ChatInputFragment;

public class FocusChangeListener implements View.OnFocusChangeListener {
    public final SmsFragment fragment;

    public FocusChangeListener(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (hasFocus) {
            ChatInputFragment chatInput = fragment.chatInputFragment;
            chatInput.scrollOffset = 0;
            chatInput.setScrollOffset(0, false);
        }
        if (!hasFocus && !fragment.recipientView.hasPendingInput()) {
            SmsFragment.commitRecipientInput(fragment);
        }
    }
}
