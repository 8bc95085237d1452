// Stand-in for the conference SDK's chat session (native-backed, not available here): the session a
// test hands in, holding its messages plainly; sending, deleting and reacting change that list.
package com.zipow.videobox.ptapp.mm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZoomChatSession {
    private final String sessionId;
    private final boolean group;
    private final ZoomMessenger messenger;
    private final List<ZoomMessage> messages = new ArrayList<>();
    private final Set<String> unread = new HashSet<>();
    private final Set<Long> starred = new HashSet<>();

    public ZoomChatSession(ZoomMessenger messenger, String sessionId, boolean group) {
        this.messenger = messenger;
        this.sessionId = sessionId;
        this.group = group;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isGroup() {
        return group;
    }

    public int getMessageCount() {
        return messages.size();
    }

    public ZoomMessage getMessageAt(int index) {
        return index >= 0 && index < messages.size() ? messages.get(index) : null;
    }

    public ZoomMessage getMessageById(String messageId) {
        for (ZoomMessage message : messages) {
            if (message.getMessageID().equals(messageId)) {
                return message;
            }
        }
        return null;
    }

    /** Adds a message that arrived or was sent. */
    public void addMessage(ZoomMessage message) {
        messages.add(message);
    }

    /** Sends a text from the signed-in user; returns the new message's id, or null when nobody is signed in. */
    public String sendTextMessage(String text) {
        ZoomBuddy myself = messenger.getMyself();
        if (myself == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        ZoomMessage message = new ZoomMessage(sessionId + "-" + (messages.size() + 1) + "-" + now,
                myself.getJid(), text, 1, now);
        messages.add(message);
        return message.getMessageID();
    }

    /** Sends a file from the signed-in user, as a message naming it; returns the new message's id, or null when nobody is signed in. */
    public String sendFileMessage(String localPath) {
        return sendTextMessage(localPath);
    }

    /** Adds the user's emoji to a message's reactions, or takes it back when the user had given it. */
    public boolean toggleReaction(String messageId, String emoji) {
        ZoomMessage message = getMessageById(messageId);
        if (message == null) {
            return false;
        }
        boolean add = message.getMyReactions().add(emoji);
        if (!add) {
            message.getMyReactions().remove(emoji);
        }
        long count = message.getReactions().getOrDefault(emoji, 0L) + (add ? 1 : -1);
        if (count > 0) {
            message.getReactions().put(emoji, count);
        } else {
            message.getReactions().remove(emoji);
        }
        return true;
    }

    public boolean deleteMessage(String messageId) {
        return messages.remove(getMessageById(messageId));
    }

    public boolean deleteLocalMessage(String messageId) {
        return messages.remove(getMessageById(messageId));
    }

    /** Messages not yet read, besides those marked unread, as a test hands them in. */
    public int unreadMessageCount;

    public boolean isMarkedUnread(String messageId) {
        return unread.contains(messageId);
    }

    public void clearAllMarkedUnreadMessage() {
        unread.clear();
    }

    public void cleanUnreadMessageCount() {
        unreadMessageCount = 0;
    }

    /** The latest message holding text. */
    public ZoomMessage getLastTextMessage() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getBody() != null) {
                return messages.get(i);
            }
        }
        return null;
    }

    public boolean markMessageAsUnread(String messageId) {
        return getMessageById(messageId) != null && unread.add(messageId);
    }

    public ZoomBuddy getSessionBuddy() {
        return group ? null : messenger.getBuddyWithJID(sessionId);
    }

    /** Stars the message sent at the given server time. */
    public boolean starMessage(long serverSideTime) {
        return starred.add(serverSideTime);
    }

    public boolean discardStarMessage(long serverSideTime) {
        return starred.remove(serverSideTime);
    }

    public boolean isStarred(long serverSideTime) {
        return starred.contains(serverSideTime);
    }

    /** Replaces the text of a message. */
    public boolean editMessage(String messageId, String text) {
        ZoomMessage message = getMessageById(messageId);
        if (message == null) {
            return false;
        }
        message.setBody(text);
        return true;
    }

    public ZoomMessage getMessageByXMPPGuid(String guid) {
        return getMessageById(guid);
    }

    public void cleanUnreadCommentsForThread(String threadId) {
    }
}
