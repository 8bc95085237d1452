package app.chat.thread;

import com.teldenix.thinkspace.R;

/** Removes the user from the meeting (user command 30). */
public class ExpelDialog extends UserCommandDialog {
    public ExpelDialog() {
        super(R.string.zm_alert_expel_user_confirm, 30);
    }
}
