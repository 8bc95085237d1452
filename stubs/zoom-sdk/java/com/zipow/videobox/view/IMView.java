// Stand-in for the conference SDK's IMView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class IMView extends android.widget.LinearLayout {
    public IMView(android.content.Context context) {
        super(context);
    }

    public void k(String p0) {
    }

    public androidx.fragment.app.FragmentPagerAdapter o;

    public android.widget.TabHost j;

    public void q() {
    }

    /** The SDK's call-failure message. */
    public static class f_2 {
        /** Shows why a call could not start; no call starts here. */
        public static void a1(androidx.fragment.app.FragmentManager fm, String tag, int errorCode) {
        }
    }
}
