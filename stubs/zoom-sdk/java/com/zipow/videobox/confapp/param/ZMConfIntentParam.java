// Stand-in for the conference SDK's ZMConfIntentParam (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.param;

public class ZMConfIntentParam {
    public static final String ACTION_RETURN_TO_CONF = "ACTION_RETURN_TO_CONF";

    public static final String ACTION_JOIN_BY_URL = "ACTION_JOIN_BY_URL";

    public static final String ACTION_START_CONFERENCE = "ACTION_START_CONFERENCE";

    public static final String ACTION_ACCEPT_CALL = "ACTION_ACCEPT_CALL";
}
