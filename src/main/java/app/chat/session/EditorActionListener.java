/*
 * Commits the recipient text typed in the input field when Enter is pressed.
 */
package app.chat.session;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class EditorActionListener implements TextView.OnEditorActionListener {
    public final SmsFragment fragment;

    public EditorActionListener(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, @Nullable KeyEvent event) {
        // Actions that arrive without a key event, such as soft-keyboard action buttons, are not
        // consumed.
        if (event == null) return false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the key-down half is handled, so one press commits once; returning true
            // consumes it.
            SmsFragment.commitRecipientInput(fragment);
            return true;
        }
        return false;
    }
}
