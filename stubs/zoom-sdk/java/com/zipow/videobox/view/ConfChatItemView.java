// Stand-in for the conference SDK's ConfChatItemView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ConfChatItemView extends android.widget.LinearLayout {
    public ConfChatItemView(android.content.Context context) {
        super(context);
    }

    public static class ConfChatPublicItemView extends ConfChatItemView {
        public ConfChatPublicItemView(android.content.Context context) {
            super(context);
        }
    }

    public static class ConfChatPrivateItemView extends ConfChatItemView {
        public ConfChatPrivateItemView(android.content.Context context) {
            super(context);
        }
    }

    public static class c_2 extends app.util.widget.ListItem {
    }

    public void setChatItem(Object p0) {
    }

    public static String j;

    public String i;
}
