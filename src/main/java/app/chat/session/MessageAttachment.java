package app.chat.session;

import com.zipow.videobox.sip.server.IPBXFile;

/** A file sent with an SMS: 1, 4 and 5 are pictures, any other type a file. */
public class MessageAttachment {
    public int type;
    public String fileName;
    public long fileSize;
    /** 11: expired on the server; 13: kept from showing a network error. */
    public int fileStatus;
    public boolean isDownloading;
    public boolean isFileDownloaded;
    public String localPath;
    public String previewPath;
    /** When the file was sent, in milliseconds. */
    public long timestamp;

    /** The attachment the SDK's file describes; null without a file. */
    public static MessageAttachment fromFile(IPBXFile file) {
        if (file == null) {
            return null;
        }
        MessageAttachment attachment = new MessageAttachment();
        attachment.type = file.fileType;
        attachment.fileName = file.fileName;
        attachment.fileSize = file.fileSize;
        attachment.fileStatus = file.fileStatus;
        attachment.isDownloading = file.isDownloading;
        attachment.isFileDownloaded = file.isFileDownloaded;
        attachment.localPath = file.localPath;
        attachment.previewPath = file.previewPath;
        attachment.timestamp = file.timestamp;
        return attachment;
    }
}
