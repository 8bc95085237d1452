package app.chat.thread;

import com.teldenix.thinkspace.R;

/** Makes the user a co-host (user command 44). */
public class AssignCoHostDialog extends UserCommandDialog {
    public AssignCoHostDialog() {
        super(R.string.zm_alert_assign_cohost_confirm, 44);
    }
}
