// Stand-in for the conference SDK's store of chat threads and comments (native-backed, not available
// here): only the members the project calls; it holds no comments.
package com.zipow.videobox.ptapp;

public class ThreadDataProvider {
    public IMProtos.CommentDataResult getCommentData(String sessionId, int count, String threadId, String serverTime,
                                                     String anchor, int direction, boolean local) {
        return null;
    }
}
