/*
 * Runnable that, when run, scans the adapter's items in order for the first BuddyEntry whose group
 * id matches the given buddy group. It clears that entry's requestTime and notifies the adapter
 * about that one position only.
 */
package app.meeting.ui;

import android.text.TextUtils;

import com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup;

public class BuddyUpdateTask implements Runnable {
    public final ChatListAdapter adapter;
    public final MMZoomBuddyGroup buddyGroup;

    public BuddyUpdateTask(ChatListAdapter adapter, MMZoomBuddyGroup buddyGroup) {
        this.adapter = adapter;
        this.buddyGroup = buddyGroup;
    }

    public void run() {
        for(int index = 0; index < this.adapter.items.size(); ++index) {
            Object entry = this.adapter.items.get(index);
            if (entry instanceof ChatListAdapter.BuddyEntry) {
                ChatListAdapter.BuddyEntry buddyEntry = (ChatListAdapter.BuddyEntry)entry;
                // Entries without a group are skipped; TextUtils.equals also counts two null ids
                // as equal. The return below leaves later entries of the same group untouched.
                if (buddyEntry.group != null && TextUtils.equals(this.buddyGroup.getId(), buddyEntry.group.getId())) {
                    buddyEntry.requestTime = 0L;
                    this.adapter.notifyItemChanged(index);
                    return;
                }
            }
        }

    }
}
