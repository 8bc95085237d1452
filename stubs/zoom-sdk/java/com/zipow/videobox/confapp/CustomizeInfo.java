// Stand-in for the conference SDK's CustomizeInfo (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class CustomizeInfo implements java.io.Serializable {
    public void setType(int p0) {
    }
}
