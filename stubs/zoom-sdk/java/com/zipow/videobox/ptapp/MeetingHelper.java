// Stand-in for the conference SDK's MeetingHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class MeetingHelper {
    public void setFilterPerson(String p0) {
    }

    public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto getMeetingItemByNumber(long p0) {
        return null;
    }

    public boolean createIcsFileFromMeeting(com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto p0, String[] p1, String p2) {
        return false;
    }
}
