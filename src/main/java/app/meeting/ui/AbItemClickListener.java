/*
 * Dialog list handler that takes the entry at the clicked position and casts it to
 * ABItemDetailsList.d_2. It passes that entry, with the list, to the static ABItemDetailsList.a.
 * An entry of another type makes the cast throw.
 */
package app.meeting.ui;

import android.content.DialogInterface;

import com.zipow.videobox.view.ABItemDetailsList;

import app.util.widget.ActionItemList;

public class AbItemClickListener implements DialogInterface.OnClickListener {
    public final ABItemDetailsList list;
    public final ActionItemList items;

    public AbItemClickListener(ABItemDetailsList list, ActionItemList items) {
        this.list = list;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ABItemDetailsList.d_2 buddyItem = (ABItemDetailsList.d_2) items.items.get(which);

        ABItemDetailsList.a(list, buddyItem);
    }
}
