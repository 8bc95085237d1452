package app.chat.ui;

/**
 * One chat in the chats list: the session it opens.
 */
public class SessionListItem {
    public String sessionId;
}
