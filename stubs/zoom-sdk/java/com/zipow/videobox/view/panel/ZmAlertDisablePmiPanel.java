// Stand-in for the conference SDK's panel offering to turn off the personal-meeting-ID alert (not
// available here): a plain view that can be hidden.
package com.zipow.videobox.view.panel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ZmAlertDisablePmiPanel extends FrameLayout {
    public ZmAlertDisablePmiPanel(Context context) {
        super(context);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
