// Stand-in for the conference SDK's chat-message helpers (not available here): only the members the
// project calls; the file actions do nothing, as no file is transferred.
package com.zipow.videobox.util;

import app.chat.ui.MessageItem;

public class MMMessageHelper {
    public static void copySharedFileLink(MessageItem message) {
    }

    public static void openWithOtherApp(MessageItem message) {
    }
}
