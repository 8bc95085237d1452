// Stand-in for the conference SDK's ABItemDetailsList (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ABItemDetailsList {
    public static class d_2 {
    }

    public static void a(com.zipow.videobox.view.ABItemDetailsList p0, com.zipow.videobox.view.ABItemDetailsList.d_2 p1) {
    }
}
