// Stand-in for the conference SDK's ZMScheduleMeetingOptionLayout (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ZMScheduleMeetingOptionLayout extends android.widget.LinearLayout {
    public ZMScheduleMeetingOptionLayout(android.content.Context context) {
        super(context);
    }

    public static void x(com.zipow.videobox.view.ZMScheduleMeetingOptionLayout p0) {
    }

    public android.widget.EditText m0;
}
