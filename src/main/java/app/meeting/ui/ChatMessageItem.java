/*
 * Plain holder for one meeting chat message, filled field by field from a ConfChatMessage. A
 * static helper fetches a message by id from ConfMgr and can mark it read. ChatMessageListAdapter
 * reads chatType to choose between its public and private row views.
 */
package app.meeting.ui;

import android.text.TextUtils;

import com.zipow.videobox.confapp.ConfChatMessage;
import com.zipow.videobox.confapp.ConfMgr;

public class ChatMessageItem {
    public String messageId = "";
    public String senderName = "";
    public long senderId;
    public String senderJid;
    public String receiverName = "";
    public long receiverId;
    public String receiverJid;
    @androidx.annotation.Nullable
    public String content = "";
    public long timeStamp;
    public boolean selfSend;
    /**
     * Stays -1 when the no-arg constructor is used and nothing fills it in.
     */
    public int msgType = -1;
    public int chatType;

    public ChatMessageItem() {
    }

    public ChatMessageItem(ConfChatMessage message) {
        String messageId = message.getMessageID();
        long senderId = message.getSenderID();
        String senderName = message.getSenderDisplayName();
        long receiverId = message.getReceiverID();
        String receiverName = message.getReceiverDisplayName();
        String content = message.getMessageContent();
        long timeStamp = message.getTimeStamp();
        boolean selfSend = message.isSelfSend();
        int msgType = message.getMsgType();
        String senderJid = message.getSenderJid();
        String recieverJid = message.getRecieverJid();
        this.messageId = messageId;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.senderName = senderName;
        this.receiverName = receiverName;
        this.content = content;
        this.timeStamp = timeStamp;
        this.selfSend = selfSend;
        this.msgType = msgType;
        // chatType is 1 when there is a receiver id and 0 when receiverId is 0.
        // ChatMessageListAdapter draws only these two values, 0 as a public row and 1 as a private
        // row.
        this.chatType = receiverId != 0L ? 1 : 0;
        this.senderJid = senderJid;
        this.receiverJid = recieverJid;
    }

    @androidx.annotation.Nullable
    public static ChatMessageItem loadChatMessage(String messageId, boolean markAsRead) {
        // Empty or null ids return null without touching ConfMgr.
        if (TextUtils.isEmpty(messageId)) {
            return null;
        } else {
            ConfMgr confMgr = ConfMgr.getInstance();
            ConfChatMessage message = confMgr.getChatMessageItemByID(messageId);
            if (message == null) {
                return null;
            } else {
                // A message is marked read only after it was found, so an unknown id changes
                // nothing.
                if (markAsRead) {
                    confMgr.setChatMessageAsReaded(messageId);
                }

                return new ChatMessageItem(message);
            }
        }
    }
}
