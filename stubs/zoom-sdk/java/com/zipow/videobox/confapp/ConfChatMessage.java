// Stand-in for the conference SDK's ConfChatMessage (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class ConfChatMessage {
    public String getMessageID() {
        return null;
    }

    public long getSenderID() {
        return 0;
    }

    public String getSenderDisplayName() {
        return null;
    }

    public long getReceiverID() {
        return 0;
    }

    public String getReceiverDisplayName() {
        return null;
    }

    public String getMessageContent() {
        return null;
    }

    public long getTimeStamp() {
        return 0;
    }

    public boolean isSelfSend() {
        return false;
    }

    public int getMsgType() {
        return 0;
    }

    public String getSenderJid() {
        return null;
    }

    public String getRecieverJid() {
        return null;
    }
}
