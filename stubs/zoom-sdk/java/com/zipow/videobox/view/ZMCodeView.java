// Stand-in for the conference SDK's ZMCodeView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ZMCodeView extends android.widget.LinearLayout {
    public ZMCodeView(android.content.Context context) {
        super(context);
    }
}
