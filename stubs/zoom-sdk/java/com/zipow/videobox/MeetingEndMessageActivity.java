// Stand-in for the conference SDK's MeetingEndMessageActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class MeetingEndMessageActivity extends us.zoom.androidlib.app.ZMActivity {
    public Object u;
}
