// Stand-in for the conference SDK's file sent with an SMS (native-backed, not available here): a plain
// holder of the data a test hands in.
package com.zipow.videobox.sip.server;

public class IPBXFile {
    public String fileName;
    public long fileSize;
    /** The file's type: 1, 4 and 5 are pictures (5 an animated one), any other a file. */
    public int fileType;
    public int fileStatus;
    public boolean isDownloading;
    public boolean isFileDownloaded;
    public String localPath;
    public String previewPath;
    /** When the file was sent, in milliseconds. */
    public long timestamp;
}
