// Stand-in for the conference SDK's ConfChatItemView (native-backed, not available here): a meeting
// chat row showing the message's sender (a private one also its receiver) and text; only the members
// the project calls.
package com.zipow.videobox.view;

public class ConfChatItemView extends android.widget.LinearLayout {
    private final android.widget.TextView textView;

    public ConfChatItemView(android.content.Context context) {
        super(context);
        textView = new android.widget.TextView(context);
        addView(textView);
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
        app.meeting.ui.ChatMessageItem item = (app.meeting.ui.ChatMessageItem) p0;
        textView.setText(item.senderName + (item.chatType == 1 ? " to " + item.receiverName : "") + ": " + item.content);
    }

    public static String j;

    public String i;
}
