// Stand-in for the conference SDK's HoldCallListItemView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class HoldCallListItemView extends android.widget.LinearLayout {
    public HoldCallListItemView(android.content.Context context) {
        super(context);
    }

    public app.meeting.ui.ViewFactory.SelectionListener j;

    public app.util.list.SelectableIdItem i;

    public void setTxtLabel(String p0) {
    }

    public void setTxtSubLabel(String p0) {
    }

    public void setPresenceState(Object p0) {
    }

    public android.widget.ImageView g;
}
