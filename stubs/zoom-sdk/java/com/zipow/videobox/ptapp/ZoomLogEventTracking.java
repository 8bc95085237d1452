// Stand-in for the conference SDK's usage tracking (sent through the native client, not available
// here): the events are dropped.
package com.zipow.videobox.ptapp;

public class ZoomLogEventTracking {
    public static void eventTrackAddToContactsList() {
    }
}
