// Stand-in for the conference SDK's PBX SMS session (native-backed, not available here): only the
// members the project calls. It holds the files a test hands in.
package com.zipow.videobox.sip.server;

public class IPBXMessageSession {
    /** The session's files by file id. */
    public final java.util.Map<String, IPBXFile> files = new java.util.HashMap<>();

    /** The file with the id, or null. */
    public IPBXFile a(String fileId) {
        return files.get(fileId);
    }
}
