// Stand-in for the conference SDK's InMeetingSettingsActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class InMeetingSettingsActivity extends us.zoom.androidlib.app.ZMActivity {
}
