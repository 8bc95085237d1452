// Stand-in for the conference SDK's LocalContactItemView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class LocalContactItemView extends android.widget.LinearLayout {
    public LocalContactItemView(android.content.Context context) {
        super(context);
    }

    public void setParentListView(com.zipow.videobox.view.InviteLocalContactsListView p0) {
    }

    public void b(java.io.Serializable p0) {
    }
}
