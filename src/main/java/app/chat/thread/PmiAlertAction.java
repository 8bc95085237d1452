/*
 * When run, hides the fragment's disable-PMI panel if one exists, then disables the alert and
 * refreshes the alert state.
 */
package app.chat.thread;

import androidx.annotation.NonNull;

import com.zipow.videobox.view.panel.ZmAlertDisablePmiPanel;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class PmiAlertAction extends EventAction {
    public final PmiAlertFragment host;

    public PmiAlertAction(PmiAlertFragment frag, String target) {
        super(target);
        this.host = frag;
    }

    @Override
    public void run(@NonNull IUIElement element) {
        ZmAlertDisablePmiPanel panel = host.disablePmiPanel;
        // If the panel is null, hiding is skipped, but the alert is still disabled.
        if (panel != null) {
            panel.hide();
        }
        host.disableAlert();
        host.refreshAlertState();
    }
}
