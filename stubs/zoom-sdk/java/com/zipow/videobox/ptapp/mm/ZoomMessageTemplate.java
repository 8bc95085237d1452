// Stand-in for the conference SDK's template-message service (native-backed, not available here): only
// the members the project calls; no command is sent.
package com.zipow.videobox.ptapp.mm;

public class ZoomMessageTemplate {
    public boolean sendButtonCommand(String templateId, String messageId, String sessionId, String buttonId,
                                     String buttonName) {
        return false;
    }
}
