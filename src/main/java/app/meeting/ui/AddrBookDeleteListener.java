/*
 * Handles a dialog button by calling z on the stored address-book item with the list view's
 * context. The which argument is ignored, so any button that carries this listener has the same
 * effect.
 */
package app.meeting.ui;

import android.content.DialogInterface;

import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.IMAddrBookListView;

public class AddrBookDeleteListener implements DialogInterface.OnClickListener {
    public final IMAddrBookListView listView;
    public final IMAddrBookItem item;

    public AddrBookDeleteListener(final IMAddrBookListView listView, final IMAddrBookItem item) {
        this.listView = listView;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        item.z(listView.getContext());
    }
}
