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
}
