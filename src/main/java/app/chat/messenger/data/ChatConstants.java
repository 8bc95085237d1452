package app.chat.messenger.data;

import android.content.Context;

import app.chat.ui.FileInfo;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

/**
 * Chat settings and look-ups the chat screens share: whether emoji reactions are on, whether a
 * session is blocked, whether a message may be shared, and a shared file's info.
 */
public class ChatConstants {
    /** The key of a chat session's id in a screen's arguments. */
    public static final String SESSION_ID = "sessionId";

    /** Emoji reactions need a signed-in messenger that has them on. */
    public static boolean isEnabled() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        return messenger != null && messenger.isEnableReaction();
    }

    /** A one-to-one session is blocked when its contact is. */
    public static boolean isSessionBlocked(String sessionId) {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        return messenger != null && messenger.blockUserIsBlocked(sessionId);
    }

    /**
     * A message may be shared when its session exists and it holds no file, or its file may be
     * shared.
     */
    public static boolean canShareMessage(Context context, String sessionId, String messageId, String webFileId) {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null || context == null) {
            return false;
        }
        ZoomChatSession session = messenger.getSessionById(sessionId);
        if (session == null || session.getMessageById(messageId) == null) {
            return false;
        }
        if (webFileId == null || webFileId.isEmpty()) {
            return true;
        }
        MMFileContentMgr fileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
        if (fileContentMgr == null) {
            return false;
        }
        ZoomFile file = fileContentMgr.getFileWithWebFileID(webFileId);
        return file != null;
    }

    /** The info of a file shared in a message, or of the file alone when no message is given. */
    public static FileInfo findFileInfo(MMFileContentMgr fileContentMgr, String sessionId, String messageXmppId,
                                        String fileId) {
        if (fileContentMgr == null) {
            return null;
        }
        ZoomFile file = fileContentMgr.getFileWithWebFileID(fileId);
        if (file == null) {
            return null;
        }
        return FileInfo.fromZoomFile(file, fileContentMgr);
    }
}
