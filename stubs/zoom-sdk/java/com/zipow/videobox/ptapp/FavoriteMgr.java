// Stand-in for the conference SDK's FavoriteMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class FavoriteMgr {
    public String getLocalPicturePath(Object p0) {
        return null;
    }
}
