/*
 * Runnable that holds a PListActivity and an item index fixed at construction, and on each run
 * passes that index to the activity's E method.
 */
package app.conf.events;

import com.zipow.videobox.PListActivity;

public class PListItemTask implements Runnable {
    public final PListActivity activity;
    public final int itemIndex;

    @Override
    public void run() {
        activity.E(itemIndex);
    }

    public PListItemTask(PListActivity activity, int itemIndex) {
        this.activity = activity;
        this.itemIndex = itemIndex;
    }
}
