// Stand-in for the conference SDK's chat message (native-backed, not available here): the message a
// test hands in, held plainly: its id, sender, text, type, server time and emoji reactions.
package com.zipow.videobox.ptapp.mm;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ZoomMessage {
    private final String messageId;
    private final String senderId;
    private String body;
    private final int messageType;
    private final long serverSideTime;
    private final Map<String, Long> reactions = new LinkedHashMap<>();
    private final Set<String> myReactions = new HashSet<>();

    public ZoomMessage(String messageId, String senderId, String body, int messageType, long serverSideTime) {
        this.messageId = messageId;
        this.senderId = senderId;
        this.body = body;
        this.messageType = messageType;
        this.serverSideTime = serverSideTime;
    }

    public String getMessageID() {
        return messageId;
    }

    /** The stand-in keeps one id per message. */
    public String getMessageXMPPGuid() {
        return messageId;
    }

    public String getSenderID() {
        return senderId;
    }

    public CharSequence getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getServerSideTime() {
        return serverSideTime;
    }

    /** Emoji to the number of people who reacted with it. */
    public Map<String, Long> getReactions() {
        return reactions;
    }

    /** The emojis the signed-in user reacted with. */
    public Set<String> getMyReactions() {
        return myReactions;
    }

    public String getGiphyID() {
        return null;
    }
}
