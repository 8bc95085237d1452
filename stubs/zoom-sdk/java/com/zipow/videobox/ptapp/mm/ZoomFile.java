// Stand-in for the conference SDK's shared chat file (native-backed, not available here): the file a
// test hands in, held plainly; nothing is transferred, so it is neither downloading nor downloaded
// unless it has a local path.
package com.zipow.videobox.ptapp.mm;

public class ZoomFile {
    private final String webFileId;
    private final String fileName;
    private final int fileSize;
    private final String owner;
    private final String sessionId;
    private final long timeStamp;
    public String localPath;

    public ZoomFile(String webFileId, String fileName, int fileSize, String owner, String sessionId, long timeStamp) {
        this.webFileId = webFileId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.owner = owner;
        this.sessionId = sessionId;
        this.timeStamp = timeStamp;
    }

    public String getWebFileID() {
        return webFileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getOwner() {
        return owner;
    }

    public String getSessionID() {
        return sessionId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getLocalPath() {
        return localPath;
    }

    public boolean isFileDownloaded() {
        return localPath != null;
    }

    public boolean isFileDownloading() {
        return false;
    }

    public int getFileTransferState() {
        return 0;
    }

    public int getFileType() {
        return 0;
    }

    public String getFileURL() {
        return null;
    }

    public long getTransferredSize() {
        return 0;
    }

    public boolean isDeletePending() {
        return false;
    }

    public String getPicturePreviewPath() {
        return null;
    }

    public ZoomFileShareInfo getShareInfo() {
        return null;
    }

    public com.zipow.videobox.ptapp.IMProtos.FileIntegrationInfo getFileIntegrationShareInfo() {
        return null;
    }
}
