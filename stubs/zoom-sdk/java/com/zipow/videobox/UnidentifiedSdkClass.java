// Stand-in for an obfuscated SDK class the decompiler wrote as the app's package
// (`com.teldenix.thinkspace.R()` in app/conf/call/ConfCallUtil.java:497); the original class is
// unknown. R() gives an instance whose flag g is false: no meeting runs. The two-argument R(..) of
// app/chat/thread/MessageActionListener.java:95,97 (keep a message in view while its menu covers the
// list by dy) and app/chat/ui/CommentLoadAction.java:62 (after comments load) do nothing here.
package com.zipow.videobox;

public class UnidentifiedSdkClass {
    private static final UnidentifiedSdkClass INSTANCE = new UnidentifiedSdkClass();

    public boolean g;

    public static UnidentifiedSdkClass R() {
        return INSTANCE;
    }

    public static void R(app.chat.ui.MessageItem message, int dy) {
    }

    public static void R(com.zipow.videobox.ptapp.IMProtos.CommentDataResult commentData, boolean loaded) {
    }
}
