// Stand-in for the conference SDK's emoji table (native-backed, not available here): only the types
// the project names.
package com.zipow.videobox.util;

public class EmojiHelper {
    public static class EmojiIndex {
    }
}
