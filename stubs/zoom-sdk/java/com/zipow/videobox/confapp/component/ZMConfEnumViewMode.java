// Stand-in for the conference SDK's ZMConfEnumViewMode (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.component;

public class ZMConfEnumViewMode {
    public static final Object CONF_VIEW = null;

    public static final Object WAITING_JOIN_VIEW = null;

    public static final Object SILENT_VIEW = null;

    public static final Object PRESENT_ROOM_LAYER = null;
}
