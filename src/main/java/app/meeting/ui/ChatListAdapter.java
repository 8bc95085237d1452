/*
 * Shows a mixed list of objects in a RecyclerView, one plain TextView per row; a row gets its
 * group's name only when the item is the nested BuddyEntry with a group, and is blank otherwise.
 * Callers change items directly, and since the adapter never notifies itself, they must call the
 * notify methods after each change.
 */
package app.meeting.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list: one row per item; a BuddyEntry row shows its contact group's name.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.RowHolder> {
    /**
     * Any object may be stored; only nested BuddyEntry items with a group produce text.
     */
    @NonNull
    public final List<Object> items = new ArrayList<>();

    /** A contact-group row; requestTime is when its members were last requested, 0 when not pending. */
    public static class BuddyEntry {
        @Nullable
        public MMZoomBuddyGroup group;
        public long requestTime;

        public BuddyEntry(@Nullable MMZoomBuddyGroup group) {
            this.group = group;
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(@NonNull TextView text) {
            super(text);
            this.text = text;
        }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, because every row is the same bare TextView.
        return new RowHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Object item = items.get(position);
        // The null check on group lets an entry without a group show as a blank row instead of
        // throwing.
        if (item instanceof BuddyEntry && ((BuddyEntry) item).group != null) {
            holder.text.setText(((BuddyEntry) item).group.getName());
        } else {
            // Clearing the text matters because holders are recycled; otherwise a reused row would
            // keep the previous group's name.
            holder.text.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
