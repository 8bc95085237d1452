/*
 * Event action that opens a SwitchCallDialog on a ConfActivity, passing the screen name, URL
 * action and start flag given at construction through the dialog's argument bundle under the keys
 * screenName, urlAction and isStart. The dialog is tagged with its class name.
 */
package app.conf.events;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import app.meeting.password.SwitchCallDialog;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ShowWebDialogAction extends EventAction {

    public final boolean isStart;
    public final String urlAction;
    public final String screenName;

    public ShowWebDialogAction(ConfActivity fragmentActivity,String key,String screenName, String action, boolean isStart) {
        super(key);
        this.screenName = screenName;
        this.urlAction = action;
        this.isStart = isStart;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        SwitchCallDialog dialog = new SwitchCallDialog();
        Bundle bundle = new Bundle();
        bundle.putString("screenName", screenName);
        bundle.putString("urlAction", urlAction);
        bundle.putBoolean("isStart", isStart);
        dialog.setArguments(bundle);

        // The element is cast to ConfActivity only here, after the bundle is built; any other
        // element type throws ClassCastException at this point.
        dialog.show((((ConfActivity) iUIElement).getSupportFragmentManager()), SwitchCallDialog.class.getName());
    }
}
