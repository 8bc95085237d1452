// Stand-in for the conference SDK's shared-screen view (native-backed, not available here): no share
// is drawn; it keeps whether the share is paused.
package com.zipow.videobox.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import app.conf.events.render.ShareCallback;

public class SDKShareView extends FrameLayout implements ShareCallback {
    public boolean sharePaused;

    public SDKShareView(Context context) {
        super(context);
    }

    public void setSharePauseStatuChanged(boolean paused) {
        sharePaused = paused;
    }
}
