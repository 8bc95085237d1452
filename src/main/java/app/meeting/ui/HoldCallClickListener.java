/*
 * Click handler for a held-call row's button. It passes the id of the view's i item (the
 * HoldCallItem that bound the row) to the row's SelectionListener. The code sent is 4 when the
 * call had a meeting request at bind time and 3 otherwise. Nothing happens when no listener is
 * set.
 */
package app.meeting.ui;

import android.view.View;

import com.zipow.videobox.view.HoldCallListItemView;

public class HoldCallClickListener implements View.OnClickListener {
    public final HoldCallListItemView itemView;
    public final boolean meetingRequest;

    public HoldCallClickListener(HoldCallListItemView holdCallListItemView, boolean z) {
        this.itemView = holdCallListItemView;
        this.meetingRequest = z;
    }

    @Override
    public void onClick(View view) {
        HoldCallListItemView holdCallListItemView = this.itemView;
        ViewFactory.SelectionListener selectionListener = holdCallListItemView.j;
        if (selectionListener != null) {
            int i = 3;
            if (this.meetingRequest) {
                i = 4;
            }
            selectionListener.onSelected(holdCallListItemView.i.getId(), i);
        }
    }
}
