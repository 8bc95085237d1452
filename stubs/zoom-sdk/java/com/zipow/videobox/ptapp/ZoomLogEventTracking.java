// Stand-in for the conference SDK's usage tracking (sent through the native client, not available
// here): the events are dropped.
package com.zipow.videobox.ptapp;

public class ZoomLogEventTracking {
    public static void eventTrackFileUpload(String source, String sessionId) {
    }

    public static void eventTrackAddToContactsList() {
    }

    public static void eventTrackDeleteMessage(boolean isGroup, String fileType, String extension) {
    }

    public static void eventTrackShare(boolean isGroup, String fileType) {
    }

    public static void eventTrackSaveEmoji(boolean isGroup) {
    }

    public static void eventTrackEditMessage(boolean isGroup) {
    }

    public static void eventTrackMarkUnread(boolean isGroup) {
    }

    public static void eventTrackSaveImage(String sessionId) {
    }
}
