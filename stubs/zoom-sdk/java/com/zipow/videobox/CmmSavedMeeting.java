// Stand-in for the conference SDK's CmmSavedMeeting (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class CmmSavedMeeting {
    public String a;
}
