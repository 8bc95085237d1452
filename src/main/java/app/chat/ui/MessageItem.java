package app.chat.ui;

import android.content.Context;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import app.template.MessageContent;

/**
 * A chat message as the chat screens and their menus act on it: its ids, session, type, text, the
 * file or giphy it carries, and, for an emoji picked in the emoji panel, that emoji.
 */
public class MessageItem {
    public String sessionId;
    public String messageId;
    /** The message's id on the chat server. */
    public String messageXMPPId;
    public int messageType;
    public String messageText;
    public long serverSideTime;
    public boolean isGroup;
    public boolean isSelf;
    public String fileName;
    public String localFilePath;
    public String webFileId;
    public String giphyId;
    public String templateId;
    public MessageContent templateMessage;
    public CharSequence emoji;

    public static MessageItem fromZoomMessage(ZoomMessage message, String sessionId, ZoomMessenger messenger,
                                              boolean isGroup, boolean isMyMessage, Context context,
                                              IMAddrBookItem sender, MMFileContentMgr fileContentMgr) {
        if (message == null || messenger == null) {
            return null;
        }
        MessageItem item = new MessageItem();
        item.sessionId = sessionId;
        item.messageId = message.getMessageID();
        item.messageXMPPId = message.getMessageXMPPGuid();
        item.messageType = message.getMessageType();
        item.messageText = message.getBody() == null ? null : message.getBody().toString();
        item.serverSideTime = message.getServerSideTime();
        item.isGroup = isGroup;
        item.isSelf = isMyMessage;
        ZoomFile file = fileContentMgr == null ? null : fileContentMgr.getFileWithMessageID(sessionId, item.messageXMPPId);
        if (file != null) {
            item.fileName = file.getFileName();
            item.localFilePath = file.getLocalPath();
            item.webFileId = file.getWebFileID();
        }
        item.giphyId = message.getGiphyID();
        return item;
    }

    /** Deletes the message from its session; false when there is no session or it refuses. */
    public boolean deleteMessage(Context context) {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return false;
        }
        ZoomChatSession session = messenger.getSessionById(sessionId);
        return session != null && session.deleteMessage(messageId);
    }

    /** An image or a file, the kinds the share action names. */
    public boolean isImageOrFile() {
        return messageType == 4 || messageType == 5 || messageType == 10 || messageType == 11;
    }

    public boolean delete(Context context) {
        return deleteMessage(context);
    }
}
