// Stand-in for the conference SDK's CmmSIPCallItem (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.sip.server;

public class CmmSIPCallItem {
    /** The call's id and whether it is connected (talking or on hold): data a test hands in. */
    public String callId;
    public boolean connected;

    public int u() {
        return 0;
    }

    public Object s() {
        return null;
    }

    public Object t() {
        return null;
    }
}
