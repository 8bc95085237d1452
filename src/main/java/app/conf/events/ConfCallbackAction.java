/*
 * Event action that passes the stored message and force flag to n2 on the activity. For a
 * non-empty message, it then restarts a 10-second delay by removing and reposting n1_2 on I0.
 */
package app.conf.events;

import com.zipow.videobox.ConfActivityNormal;

import app.util.StringUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfCallbackAction extends EventAction {
    public final boolean force;
    public final String message;
    public final ConfActivityNormal normalActivity;

    public ConfCallbackAction(ConfActivityNormal normalActivity, String message, boolean force) {
        this.normalActivity = normalActivity;
        this.message = message;
        this.force = force;
    }

    @Override
    public void run(IUIElement i) {
        String str = ConfActivityNormal.o1;
        this.normalActivity.n2(this.message, this.force);
        if (!StringUtil.isEmptyOrNull(this.message)) {
            // Removing before posting leaves at most one pending n1_2, so each new message pushes
            // the 10000 ms deadline out. An empty or null message leaves any pending run as it is.
            this.normalActivity.I0.removeCallbacks(this.normalActivity.n1_2);
            this.normalActivity.I0.postDelayed(this.normalActivity.n1_2, 10000);
        }
    }
}
