// Stand-in for the conference SDK's PresenceStateView (a contact's online state, not available here):
// shows nothing, since no contact is online without the SDK.
package com.zipow.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PresenceStateView extends ImageView {
    public PresenceStateView(Context context) {
        super(context);
    }

    public PresenceStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the state shown. */
    public void b() {
        setImageDrawable(null);
    }

    public void setState(IMAddrBookItem item) {
    }

    /** Shows a presence and its status: here nothing, as for no presence. */
    public void a(int presence, int status) {
        setImageDrawable(null);
    }

    /** The text of the device the contact is on; none without the SDK. */
    public String getTxtDeviceTypeText() {
        return null;
    }
}
