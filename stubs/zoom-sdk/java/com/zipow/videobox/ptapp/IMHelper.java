// Stand-in for the conference SDK's IMHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class IMHelper {
    public boolean isIMSignedOn() {
        return false;
    }
}
