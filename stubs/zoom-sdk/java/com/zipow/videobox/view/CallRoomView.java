// Stand-in for the conference SDK's CallRoomView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class CallRoomView extends android.widget.LinearLayout {
    public CallRoomView(android.content.Context context) {
        super(context);
    }

    public static class c_2 {
        public void setArguments(android.os.Bundle p0) {
        }

        public void show(androidx.fragment.app.FragmentManager p0, String p1) {
        }
    }
}
