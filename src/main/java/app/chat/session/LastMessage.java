package app.chat.session;

import com.zipow.videobox.ptapp.PTAppProtos;

import java.util.List;

/**
 * One message of an SMS conversation, or a row built from one (a time header, one attachment).
 * Times are in milliseconds.
 */
public class LastMessage {
    public String messageId;
    public String sessionId;
    /** The sender. */
    public PTAppProtos.PBXMessageContact contact;
    public List<PTAppProtos.PBXMessageContact> recipients;
    public String displayName;
    /** 1 received, 2 sent by the user. */
    public int direction;
    public String body;
    public long time;
    public long updatedTime;
    /** 1 and 2: sending has finished; any other value: still on its way. */
    public int sendStatus;
    public int errorCode;
    public boolean isRead;
    public List<MessageAttachment> attachments;

    /** The row kind: 0 text, 1 time header, 2 notice, 3/4 picture sent/received, 5/6 file sent/received. */
    public int viewType;
    /** Follows a message from the same number, so the row leaves out the sender. */
    public boolean isGrouped;
    /** The first row built from its message. */
    public boolean isFirst;

    public boolean isSent() {
        return direction == 2;
    }
}
