// Stand-in for the conference SDK's ConfToolbar (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ConfToolbar {
    public void setQANoteMsgButton(int p0) {
    }
}
