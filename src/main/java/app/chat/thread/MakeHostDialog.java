package app.chat.thread;

import com.teldenix.thinkspace.R;

/** Makes the user the meeting's host (user command 31). */
public class MakeHostDialog extends UserCommandDialog {
    public MakeHostDialog() {
        super(R.string.zm_alert_change_host_confirm, 31);
    }
}
