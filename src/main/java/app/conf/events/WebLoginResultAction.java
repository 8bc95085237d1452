/*
 * Event action that handles the result of a web login on RCLoginActivity. A result of 0 finishes
 * the login activity, opens IMActivity through S and plays a slide transition. Any other result
 * clears the recent JID, calls I(false), picks an error message from the result code and shows it
 * in an error dialog only while the activity's D flag is false.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.IMActivity;
import com.zipow.videobox.RCLoginActivity;
import com.zipow.videobox.ptapp.PTApp;

import java.util.Objects;

import app.signin.DialogUtils2;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class WebLoginResultAction extends EventAction {
    public final long result;

    public WebLoginResultAction(RCLoginActivity rcLoginActivity, String key, long result) {
        super(key);
        this.result = result;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        RCLoginActivity rcLoginActivity = (RCLoginActivity) iUIElement;
        long result = this.result;
        String str = RCLoginActivity.F;
        Objects.requireNonNull(rcLoginActivity);
        ZMLog.g(RCLoginActivity.F, "onWebLogin, result=%d", Long.valueOf(result));
        if (result == 0) {
            rcLoginActivity.finish();
            IMActivity.S(rcLoginActivity);
            rcLoginActivity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
            // Returning here keeps the failure path, with its JID reset and error dialog, from
            // running after a successful login.
            return;
        }
        PTApp.getInstance().setRencentJid("");
        rcLoginActivity.I(false);
        String string;
        // The long is narrowed to int for the switch; 1000, 1001 and 1002 share one auth-failed
        // message, 1006 and 2006 have their own, and any other code, such as 5, gets a generic
        // message formatted with the code itself.
        switch ((int) result) {
            case 1000:
            case 1001:
            case 1002:
                string = rcLoginActivity.getResources().getString(R.string.zm_alert_auth_zoom_failed_msg);
                break;
            case 1006:
                string = rcLoginActivity.getResources().getString(R.string.zm_alert_auth_token_failed_msg);
                break;
            case 2006:
                string = rcLoginActivity.getResources().getString(R.string.zm_rc_alert_meetings_feature_is_not_enabled);
                break;
            default:
                string = rcLoginActivity.getResources().getString(R.string.zm_alert_auth_error_code_msg, result);
                break;
        }
        // D is shared with RCLoginConnectFailedAction, so once either action has shown an error
        // dialog, later failures show none while D stays true.
        if (!rcLoginActivity.D) {
            rcLoginActivity.D = true;
            DialogUtils2.showErrorDialog(rcLoginActivity, string);
        }
    }
}
