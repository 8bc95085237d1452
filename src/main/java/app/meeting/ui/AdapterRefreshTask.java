/*
 * Runnable that, when run, tells the wrapped ChatListAdapter its whole data set changed.
 */
package app.meeting.ui;

public class AdapterRefreshTask implements Runnable {
    public final ChatListAdapter adapter;

    public AdapterRefreshTask(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {
        this.adapter.notifyDataSetChanged();
    }
}
