/*
 * Applies a choice from a meeting-option dialog. The clicked position selects a ListItem from the
 * options list, whose action and label are copied onto the option layout before its b method is
 * called.
 */
package app.meeting.ui;

import android.content.DialogInterface;

import com.zipow.videobox.view.ZMBaseMeetingOptionLayout;

import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

public class MeetingOptionClickListener implements DialogInterface.OnClickListener {
    public final ActionItemList options;
    public final ZMBaseMeetingOptionLayout optionLayout;

    public MeetingOptionClickListener(ZMBaseMeetingOptionLayout optionLayout, ActionItemList options) {
        this.optionLayout = optionLayout;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which position indexes options.items directly, so the dialog must list its entries
        // in the same order. A null entry leaves the layout unchanged.
        ListItem item = (ListItem) this.options.items.get(which);
        ZMBaseMeetingOptionLayout layout = this.optionLayout;
        if (item != null) {
            layout.L = item.getAction();
            layout.C.setText(item.getLabel());
            layout.b();
        }
    }
}
