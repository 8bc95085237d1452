/*
 * Dialog list click listener that maps the clicked position to an entry of an ActionItemList,
 * stores that entry's action in the RCLoginActivity's E field and then calls K on the activity.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.RCLoginActivity;

import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

public class RCLoginItemClickListener implements DialogInterface.OnClickListener {
    public final RCLoginActivity activity;
    public final ActionItemList items;

    public RCLoginItemClickListener(RCLoginActivity rCLoginActivity, ActionItemList actionItemList) {
        this.activity = rCLoginActivity;
        this.items = actionItemList;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The position i comes from the dialog and is used directly as an index into items.items,
        // so the dialog's rows must line up with that list.
        ListItem listItem = (ListItem) this.items.items.get(i);
        // A null entry at that position leaves E unchanged and skips K.
        if (listItem != null) {
            RCLoginActivity rCLoginActivity = this.activity;
            rCLoginActivity.E = listItem.getAction();
            rCLoginActivity.K();
        }
    }
}
