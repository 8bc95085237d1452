// Stand-in for the conference SDK's chat activity (not available here): only the member the project
// calls; there is no chat to open a link in.
package com.zipow.videobox;

import us.zoom.androidlib.app.ZMActivity;

public class MMChatActivity {
    /** Opens a chat link. */
    /** Opens the chat with a contact. */
    public static void G(ZMActivity activity, com.zipow.videobox.ptapp.mm.ZoomBuddy buddy, String sessionId) {
    }

    public static void F(ZMActivity activity, String url, String sessionId) {
    }
}
