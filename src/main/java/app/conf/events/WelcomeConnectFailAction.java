/*
 * On a failed connection, calls H(false) on the WelcomeActivity every time. The connect-failed
 * alert is shown only while the activity's D flag is false. Setting D before the alert stops later
 * runs from showing it again.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.WelcomeActivity;

import app.signin.DialogUtils2;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class WelcomeConnectFailAction extends EventAction {
    public WelcomeConnectFailAction(WelcomeActivity activity, String name) {
        super(name);
    }

    @Override
    public void run(@NonNull IUIElement object) {
        WelcomeActivity activity = (WelcomeActivity) object;

        activity.H(false);
        if (!activity.D) {
            activity.D = true;

            String text = activity.getResources().getString(R.string.zm_alert_connect_zoomus_failed_msg);

            DialogUtils2.showAlert(activity, text);
        }
    }
}
