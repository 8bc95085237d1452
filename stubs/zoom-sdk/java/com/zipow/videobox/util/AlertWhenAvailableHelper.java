// Stand-in for the conference SDK's "alert me when available" queue (native-backed, not available
// here): nobody's presence is known, so nothing is queued.
package com.zipow.videobox.util;

import app.chat.ui.SessionListItem;
import us.zoom.androidlib.app.ZMActivity;

public class AlertWhenAvailableHelper {
    private static final AlertWhenAvailableHelper instance = new AlertWhenAvailableHelper();

    public static AlertWhenAvailableHelper getInstance() {
        return instance;
    }

    public void checkAndAddToAlertQueen(ZMActivity activity, SessionListItem item) {
    }
}
