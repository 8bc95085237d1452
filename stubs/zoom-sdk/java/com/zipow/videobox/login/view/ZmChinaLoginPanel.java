// Stand-in for the conference SDK's ZmChinaLoginPanel (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.login.view;

public class ZmChinaLoginPanel extends android.widget.LinearLayout {
    public androidx.viewpager.widget.ViewPager a;
    public android.widget.TabHost b;

    public ZmChinaLoginPanel(android.content.Context context) {
        super(context);
    }
}
