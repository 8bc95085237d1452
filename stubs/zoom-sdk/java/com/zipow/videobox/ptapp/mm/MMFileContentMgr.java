// Stand-in for the conference SDK's chat file manager (native-backed, not available here): the files a
// test hands in, held plainly by web file id; deleting takes a file out.
package com.zipow.videobox.ptapp.mm;

import java.util.LinkedHashMap;
import java.util.Map;

public class MMFileContentMgr {
    public final Map<String, ZoomFile> files = new LinkedHashMap<>();

    public ZoomFile getFileWithWebFileID(String webFileId) {
        return webFileId == null ? null : files.get(webFileId);
    }

    /** Releases the native copy; nothing to release here. */
    public void destroyFileObject(ZoomFile file) {
    }

    /** Deletes a shared file; false when there is no such file. */
    public boolean deleteFile(String webFileId, String sessionId) {
        return webFileId != null && files.remove(webFileId) != null;
    }

    /** The sessions each file was shared to, by web file id. */
    public final Map<String, java.util.List<String>> sharedTo = new LinkedHashMap<>();

    /** Shares a file into a session; false when there is no such file. */
    public boolean shareFileToSession(String webFileId, String sessionId) {
        if (getFileWithWebFileID(webFileId) == null) {
            return false;
        }
        java.util.List<String> sessions = sharedTo.get(webFileId);
        if (sessions == null) {
            sessions = new java.util.ArrayList<>();
            sharedTo.put(webFileId, sessions);
        }
        sessions.add(sessionId);
        return true;
    }

    /** The file a message carries. */
    public ZoomFile getFileWithMessageID(String sessionId, String messageId) {
        return null;
    }
}
