// Stand-in for the conference SDK's MMChatsListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.mm;

public class MMChatsListView extends android.widget.LinearLayout {
    public MMChatsListView(android.content.Context context) {
        super(context);
    }

    public MMChatsListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chats screen showing the list. */
    public androidx.fragment.app.Fragment g;

    /** Deletes the chat from the list. */
    public void e(String sessionId) {
    }

    /** Reloads the list. */
    public void l(boolean keepPosition) {
    }

    /** Redraws the unread counts. */
    public void q() {
    }

    /** An entry of a chat's long-press menu. */
    public static class g_2 extends app.util.widget.ListItem {
        public g_2(String label, int action) {
            super(action, label);
        }
    }
}
