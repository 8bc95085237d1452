/*
 * List entry for a SIP call on hold, identified by its call id. refresh takes the call and the
 * display name from LinkRouter and chooses the sub-label from the meeting-request state and the
 * call's u() value. createView then binds that text, a join-meeting or tap-to-swap icon, and a
 * HoldCallClickListener onto a reused or new HoldCallListItemView. refresh must run before
 * createView to fill in label, sub-label and visibility; until then visible is false and the
 * view's g field is made invisible.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sip.call.PhoneNumberSearch;
import app.sip.call.manager.LinkRouter;
import app.util.list.SelectableIdItem;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.view.HoldCallListItemView;

public class HoldCallItem implements SelectableIdItem, ViewFactory {

    @Nullable
    public String label;
    public String subLabel;
    public boolean visible;
    public String callId;

    public HoldCallItem(String str) {
        this.callId = str;
    }

    @Override
    @Nullable
    public View createView(Context context, int i, @Nullable View view, ViewGroup viewGroup, SelectionListener selectionListener) {
        if (view == null) {
            new HoldCallListItemView(context);
        }
        // A recycled view is reused only if it is a HoldCallListItemView. The view is pointed back
        // at this item and the given listener so its click handler can read them.
        HoldCallListItemView holdCallListItemView = view instanceof HoldCallListItemView ? (HoldCallListItemView) view : new HoldCallListItemView(context);
        holdCallListItemView.j = selectionListener;
        holdCallListItemView.i = this;
        holdCallListItemView.setTxtLabel(this.label);
        holdCallListItemView.setTxtSubLabel(this.subLabel);
        holdCallListItemView.setPresenceState(null);
        holdCallListItemView.g.setVisibility(this.visible ? View.VISIBLE : View.INVISIBLE);
        // The meeting-request state is read again here instead of taken from refresh, so the icon
        // and the click code follow the router's state at bind time.
        boolean hasMeetingRequest = LinkRouter.getInstance().hasMeetingRequest(this.callId);
        ImageView actionButton = holdCallListItemView.g;
        int i2 = R.drawable.zm_sip_btn_join_meeting_request;
        if (!hasMeetingRequest) {
            i2 = R.drawable.zm_sip_btn_tap_to_swap;
        }
        actionButton.setImageResource(i2);
        // A new listener is attached on every bind, so a reused view never keeps the previous
        // item's meeting-request flag.
        holdCallListItemView.g.setOnClickListener(new HoldCallClickListener(holdCallListItemView, hasMeetingRequest));
        return holdCallListItemView;
    }

    @Override
    @Nullable
    public String getId() {
        return this.callId;
    }

    @Override
    @Nullable
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getSubLabel() {
        return this.subLabel;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void refresh(@NonNull Context context) {
        LinkRouter manager = LinkRouter.getInstance();
        CmmSIPCallItem item = manager.getCallItem(this.callId);
        this.label = manager.getDisplayName(item);
        if (manager.hasMeetingRequest(this.callId)) {
            this.subLabel = context.getString(R.string.zm_sip_tap_to_join_meeting_53992);
        } else {
            // A missing call item is treated as u value 0, which gives the plain on-hold text.
            int u = item != null ? item.u() : 0;
            if (item == null || u == 0) {
                this.subLabel = context.getString(R.string.zm_sip_on_hold_to_tap_61381);
            } else if (u != 1 && u != 3) {
                if (u == 2) {
                    this.subLabel = context.getString(R.string.zm_sip_call_queue_61383, new Object[]{context.getString(R.string.zm_sip_call_on_hold_61381), item.s()});
                } else if (u == 4) {
                    this.subLabel = context.getString(R.string.zm_sip_call_transfer_61383, new Object[]{context.getString(R.string.zm_sip_call_on_hold_61381), item.s()});
                } else if (u == 6) {
                    this.subLabel = context.getString(R.string.zm_sip_forward_from_128889, new Object[]{context.getString(R.string.zm_sip_call_on_hold_61381), item.s()});
                }
            } else {
                this.subLabel = context.getString(R.string.zm_sip_call_assistant_61383, new Object[]{context.getString(R.string.zm_sip_call_on_hold_61381), item.s()});
            }
        }
        if (item != null) {
            PhoneNumberSearch.getZoomBuddyByNumber(item.t());
        }
        // Marks the item as shown; createView turns this flag into the visibility of the g field.
        this.visible = true;
    }
}
