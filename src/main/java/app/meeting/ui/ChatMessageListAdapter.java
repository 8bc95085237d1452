/*
 * Backs an AdapterView of meeting chat messages. items keeps ChatMessageItem objects in insertion
 * order, addOrReplaceItem updates them by message id, and getView binds each one to a public or
 * private ConfChatItemView subclass picked by its chatType. addOrReplaceItem does not call
 * notifyDataSetChanged itself.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.zipow.videobox.view.ConfChatItemView;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageListAdapter extends BaseAdapter {
    @androidx.annotation.Nullable
    public Context context;
    @NonNull
    public List<ChatMessageItem> items = new ArrayList();

    public ChatMessageListAdapter(@androidx.annotation.Nullable Context context) {
        this.context = context;
    }

    public void addOrReplaceItem(@androidx.annotation.Nullable ChatMessageItem chatMessageItem) {
        // Finds the first item with the same messageId; index becomes -1 when none matches or the
        // new id is null. Example: with ids a and b, adding b replaces position 1, while adding c
        // appends at position 2.
        int index;
        label26: {
            String messageId = chatMessageItem.messageId;
            if (messageId != null) {
                for (index = 0; index < this.items.size(); ++index) {
                    if (messageId.equals(((ChatMessageItem) this.items.get(index)).messageId)) {
                        break label26;
                    }
                }
            }

            index = -1;
        }

        List list = this.items;
        if (index >= 0) {
            list.set(index, chatMessageItem);
        } else {
            list.add(chatMessageItem);
        }

    }

    public int getCount() {
        return this.items.size();
    }

    @androidx.annotation.Nullable
    public Object getItem(int position) {
        return position >= 0 && position < this.getCount() ? this.items.get(position) : null;
    }

    public long getItemId(int position) {
        // Ids are just positions, not tied to a message.
        return (long) position;
    }

    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Returns chatType, which has to stay within 0..1 to fit the two view types declared above; an
     * out-of-range position yields 0.
     */
    public int getItemViewType(int position) {
        ChatMessageItem item = (ChatMessageItem) this.getItem(position);
        return item != null ? item.chatType : 0;
    }

    @androidx.annotation.Nullable
    public View getView(int position, View convertView, ViewGroup parent) {
        // Out-of-range positions and null items produce no view.
        if (position >= 0 && position < this.getCount()) {
            ChatMessageItem item = (ChatMessageItem) this.getItem(position);
            if (item == null) {
                return null;
            } else {
                Context context = this.context;
                // A recycled view is reused only when it is the subclass for this item's chatType.
                // Any chatType other than 0 or 1 leaves chatItemView null, and null is returned.
                ConfChatItemView chatItemView = null;
                if (item.chatType == 0) {
                    if (convertView instanceof ConfChatItemView.ConfChatPublicItemView) {
                        chatItemView = (ConfChatItemView.ConfChatPublicItemView) convertView;
                    } else {
                        chatItemView = new ConfChatItemView.ConfChatPublicItemView(context);
                    }
                    chatItemView.setChatItem(item);
                } else {
                    if (item.chatType == 1) {
                        if (convertView instanceof ConfChatItemView.ConfChatPrivateItemView) {
                            chatItemView = (ConfChatItemView.ConfChatPrivateItemView) convertView;
                        } else {
                            chatItemView = new ConfChatItemView.ConfChatPrivateItemView(context);
                        }
                        chatItemView.setChatItem(item);
                    }
                }

                return chatItemView;
            }
        } else {
            return null;
        }
    }
}
