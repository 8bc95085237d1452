// Stand-in for the conference SDK's IMSearchView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class IMSearchView extends android.widget.LinearLayout {
    public IMSearchView(android.content.Context context) {
        super(context);
    }

    public java.util.Set<String> k(boolean p0, boolean p1) {
        return null;
    }

    public java.util.Set<String> k;
}
