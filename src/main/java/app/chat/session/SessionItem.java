package app.chat.session;

/** One SMS conversation in the session list. Times are in milliseconds. */
public class SessionItem {
    public String id;
    public String title;
    public long time;
    /** Pinned sessions come first. */
    public boolean pinned;
    /** The text the user left unsent, if any. */
    public String draft;
    public LastMessage lastMessage;
    public int unreadCount;
    public int mentionCount;
    /** 2 and 6: the last message failed to send. */
    public int status;
}
