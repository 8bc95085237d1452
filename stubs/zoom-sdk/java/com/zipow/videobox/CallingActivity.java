// Stand-in for the conference SDK's CallingActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class CallingActivity extends us.zoom.androidlib.app.ZMActivity {
    public Object transferParam;

    public android.widget.TextView C;

    public static final String M = "M";

    public void Q() {
    }

    public void R() {
    }
}
