/*
 * On dialog dismissal, clears the DndSettingsFragment's stored dialog reference so it no longer
 * points at a closed dialog.
 */
package app.chat.thread;

import android.content.DialogInterface;

public class DismissClearListener implements DialogInterface.OnDismissListener {
    public final DndSettingsFragment owner;

    public DismissClearListener(DndSettingsFragment holder) {
        this.owner = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.dialog = null;
    }
}
