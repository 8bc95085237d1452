// Stand-in for the conference SDK's IntegrationActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class IntegrationActivity extends us.zoom.androidlib.app.ZMActivity {
    public static String t;

    public static String z;

    public static String y;
}
