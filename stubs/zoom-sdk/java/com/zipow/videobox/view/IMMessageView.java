// Stand-in for the conference SDK's IMMessageView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class IMMessageView extends android.widget.LinearLayout {
    public IMMessageView(android.content.Context context) {
        super(context);
    }

    public IMMessageView(android.content.Context p0, boolean p1) {
        super(p0);
    }

    public void setMessageItem(Object p0) {
    }
}
