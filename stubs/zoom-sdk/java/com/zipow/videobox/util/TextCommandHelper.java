// Stand-in for the conference SDK's TextCommandHelper (keeps the unsent drafts of chats, native-backed,
// not available here): only the members the project calls. No draft is kept without the SDK.
package com.zipow.videobox.util;

public class TextCommandHelper {
    private static final TextCommandHelper INSTANCE = new TextCommandHelper();

    public static TextCommandHelper getInstance() {
        return INSTANCE;
    }

    public static class DraftBean {
        private String label;

        public String getLabel() {
            return label;
        }
    }

    /** The draft kept for the session; none here. */
    public DraftBean restoreTextCommand(boolean phone, String sessionId) {
        return null;
    }
}
