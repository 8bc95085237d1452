/*
 * Event action for a failed connect on RCLoginActivity: it calls I(false) on the activity and
 * shows a connect-failed error dialog only while the activity's D flag is still false.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.RCLoginActivity;

import app.signin.DialogUtils2;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class RCLoginConnectFailedAction extends EventAction {
    public RCLoginConnectFailedAction(RCLoginActivity rcLoginActivity, String key) {
        super(key);

    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        RCLoginActivity rcLoginActivity = (RCLoginActivity) iUIElement;
        String str = RCLoginActivity.F;
        rcLoginActivity.I(false);
        // D is set before the dialog is shown, so repeated failures show no further dialog while
        // it stays true; WebLoginResultAction checks and sets the same flag.
        if (!rcLoginActivity.D) {
            rcLoginActivity.D = true;
            DialogUtils2.showErrorDialog(rcLoginActivity, rcLoginActivity.getResources().getString(R.string.zm_alert_connect_zoomus_failed_msg));
        }
    }
}
