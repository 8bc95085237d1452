// Stand-in for the conference SDK's chat-message helpers (not available here): only the members the
// project calls; the file actions do nothing, as no file is transferred.
package com.zipow.videobox.util;

import app.chat.ui.MessageItem;

public class MMMessageHelper {
    public static void copySharedFileLink(MessageItem message) {
    }

    public static void openWithOtherApp(MessageItem message) {
    }

    /** Appends the text of a template message's body; the stand-in's nodes carry none. */
    public static void copyTemplateMessage(java.util.List<app.template.MessageNode> body, StringBuffer buffer) {
    }
}
