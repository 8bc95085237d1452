// Stand-in for the conference SDK's ConfChatMessage (native-backed, not available here): one
// meeting chat message, its fields as the meeting hands them in (ConfMgr.chatMessages).
package com.zipow.videobox.confapp;

/**
 * Holds one chat message in public fields; each getter returns its field as set, or null, zero or
 * false when unset.
 */
public class ConfChatMessage {
    public String messageID;
    public long senderID;
    public String senderDisplayName;
    public long receiverID;
    public String receiverDisplayName;
    public String messageContent;
    public long timeStamp;
    public boolean selfSend;
    public int msgType;
    public String senderJid;
    public String recieverJid;

    public String getMessageID() {
        return messageID;
    }

    public long getSenderID() {
        return senderID;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public long getReceiverID() {
        return receiverID;
    }

    public String getReceiverDisplayName() {
        return receiverDisplayName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSelfSend() {
        return selfSend;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getSenderJid() {
        return senderJid;
    }

    public String getRecieverJid() {
        return recieverJid;
    }
}
