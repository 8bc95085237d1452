// Stand-in for the conference SDK's MeetingReactionView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class MeetingReactionView extends android.widget.LinearLayout {
    public MeetingReactionView(android.content.Context context) {
        super(context);
    }

    public MeetingReactionView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public interface a {
        default us.zoom.androidlib.widget.ZMTip onCreateTip(android.content.Context p0, android.view.LayoutInflater p1, android.os.Bundle p2) {
            return null;
        }

        default void onDestroyView() {
        }

        default void onResume() {
        }
    }

    public void setListener(android.view.View.OnClickListener p0) {
    }

    public void setListener(Object p0) {
    }
}
