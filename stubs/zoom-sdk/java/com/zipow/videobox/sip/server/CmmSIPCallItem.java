// Stand-in for the conference SDK's CmmSIPCallItem (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.sip.server;

public class CmmSIPCallItem {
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
