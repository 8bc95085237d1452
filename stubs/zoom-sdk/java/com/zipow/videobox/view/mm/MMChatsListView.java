// Stand-in for the conference SDK's MMChatsListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.mm;

public class MMChatsListView extends android.widget.LinearLayout {
    public MMChatsListView(android.content.Context context) {
        super(context);
    }

    /** An entry of a chat's long-press menu. */
    public static class g_2 extends app.util.widget.ListItem {
        public g_2(String label, int action) {
            super(action, label);
        }
    }
}
