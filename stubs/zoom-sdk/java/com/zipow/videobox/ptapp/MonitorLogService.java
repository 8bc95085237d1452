// Stand-in for the conference SDK's MonitorLogService (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class MonitorLogService {
    public static void eventTrack(Object p0) {
    }
}
