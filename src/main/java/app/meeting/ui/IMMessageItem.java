/*
 * Data for one IM message row that also builds its own row view. It reuses a recycled
 * IMMessageView only when the view's tag marks the same direction, incoming or outgoing.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zipow.videobox.view.IMMessageView;

public class IMMessageItem {
    public String senderName;
    public String messageText;
    public String timeLabel;
    public long timestamp;
    public int status = 0;
    public long lastUpdate = 0L;

    public IMMessageItem() {
    }

    @NonNull
    public final View getMessageView(Context context, View convertView, boolean incoming) {
        String tag;
        if (incoming) {
            tag = "IncomingMessage";
        } else {
            tag = "OutMessage";
        }

        IMMessageView messageView;
        // The direction is passed only to the IMMessageView constructor, so the tag check keeps an
        // incoming view from being rebound to an outgoing message and the reverse.
        if (convertView instanceof IMMessageView && tag.equals(convertView.getTag())) {
            messageView = (IMMessageView) convertView;
        } else {
            messageView = new IMMessageView(context, incoming);
            messageView.setTag(tag);
        }

        messageView.setMessageItem(this);
        return messageView;
    }
}
