package app.chat.thread;

import android.content.DialogInterface;

import lib.core.common.util.RecurrenceUtil;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

/** Applies the option picked in the dialog to {@link SortDialogFragment}. */
public class SortModeClickListener implements DialogInterface.OnClickListener {
    public final SortDialogFragment owner;
    public final ActionItemList items;

    public SortModeClickListener(SortDialogFragment owner, ActionItemList items) {
        this.owner = owner;
        this.items = items;
    }

    /**
     * which indexes items.items, and the option's action picks a RecurrenceType by ordinal. Only
     * actions 0 to 7 change selectedType and refresh the list. Any other action, or a null option,
     * leaves both as they are.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

            ListItem mode =
                    (SortDialogFragment.SortOption) items.items.get(which);

            SortDialogFragment owner = this.owner;
            if (mode != null) {
                int action = mode.getAction();
                RecurrenceUtil.RecurrenceType[] types = RecurrenceUtil.RecurrenceType.values();
                RecurrenceUtil.RecurrenceType type;
                if (action < 8 && action >= 0) {
                    type = types[action];
                } else {
                    type = null;
                }
                if (type != null) {
                    owner.selectedType = type;
                    owner.refreshList();
                }
            }
    }
}
