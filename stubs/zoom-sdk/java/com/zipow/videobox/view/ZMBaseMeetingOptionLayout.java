// Stand-in for the conference SDK's ZMBaseMeetingOptionLayout (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ZMBaseMeetingOptionLayout extends android.widget.LinearLayout {
    public ZMBaseMeetingOptionLayout(android.content.Context context) {
        super(context);
    }

    public Object L;

    public android.widget.TextView C;

    public void b() {
    }
}
