// Stand-in for the conference SDK's PBX SMS activity (native-backed, not available here): only the
// members the project calls. Without the phone system there is no SMS screen to open.
package com.zipow.videobox;

import java.util.ArrayList;

import us.zoom.androidlib.app.ZMActivity;

public class PBXSMSActivity extends ZMActivity {
    /** Opens a new SMS conversation with the given numbers. */
    public static void F(ZMActivity activity, ArrayList<String> numbers) {
    }
}
