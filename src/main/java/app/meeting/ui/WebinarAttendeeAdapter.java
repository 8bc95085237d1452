/*
 * List adapter over webinar attendees who can talk, keyed by node id. updateOrAdd ignores users
 * for whom isViewOnlyUserCanTalk is false. It replaces an existing entry with the same node id and
 * appends a new one unless type is 1. Each row is drawn by the item's own bindView.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.confapp.CmmUser;

import java.util.ArrayList;

public class WebinarAttendeeAdapter extends BaseAdapter {
    @NonNull
    public ArrayList<WebinarAttendeeItem> items = new ArrayList<>();
    public Context context;

    public WebinarAttendeeAdapter(Context context) {
        super();
        this.context = context;
    }

    public final int indexOfNodeId(long nodeId) {
        // Linear scan that returns the first index with a matching node id, or -1 when there is
        // none.
        int index = 0;
        for (WebinarAttendeeItem item : items) {
            if (item.nodeId == nodeId) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    @Nullable
    public WebinarAttendeeItem getItem(int position) {
        if (position >= 0 && position < getCount()) {
            return items.get(position);
        }
        return null;
    }

    public void updateOrAdd(@NonNull CmmUser user, @NonNull WebinarAttendeeItem item, int type) {
        if (!user.isViewOnlyUserCanTalk()) {
            return;
        }
        int index = indexOfNodeId(item.nodeId);
        if (index >= 0) {
            items.set(index, item);
        } else if (type != 1) {
            items.add(item);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        WebinarAttendeeItem item = getItem(position);
        // The node id serves as the row id, with 0 for an out-of-range position.
        return item != null ? item.nodeId : 0;
    }

    @Override
    @Nullable
    public View getView(int position, View convertView, ViewGroup parent) {
        WebinarAttendeeItem item = getItem(position);
        if (item == null) {
            // An out-of-range position returns null instead of a view.
            return null;
        }

        return item.bindView(context, convertView);
    }

}
