/*
 * Represents one user row in a shared line list and binds it into its view holder. Group data is
 * read from the LineMgrEventHub singleton by groupId on each call, so each bind reflects the hub's
 * state at that moment. The own user's row shows the local name, messenger presence and any
 * current call. Other rows look up a buddy by jid for name and presence.
 */
package app.sip.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PhoneProtos;
import com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.PresenceStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.phone.sip.call.model.SharedUser;
import app.phone.sip.call.model.SharedCall;
import com.app.core.sip.call.LineMgrEventHub;
import app.sip.call.manager.LinkRouter;
import app.ui.recycler.BaseListAdapter;
import lib.android.common.util.DisplayUtil;
import app.util.StringUtil;

public class SharedLineItem extends HistoryItem {

    /**
     * Key into the hub's userMap and the value matched in memberGroups; it is also the only field
     * equals compares.
     */
    public String groupId;
    /**
     * May be null; then no buddy lookup is done and the row keeps the group name.
     */
    public String jid;
    public boolean isSelf;
    public boolean showHeader;

    public SharedLineItem(@NonNull SharedUser groupInfo, boolean isSelf, boolean showHeader) {
        this.groupId = groupInfo.groupId;
        this.jid = groupInfo.jid;
        this.isSelf = isSelf;
        this.showHeader = showHeader;

        LinkRouter.getInstance();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bindView(BaseListAdapter.BaseViewHolder holder, @Nullable List<Object> payloads) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;

            final Context context = vh.itemView.getContext();
            final ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) vh.userName.getLayoutParams();
            // The first adapter row gets a 31dp top margin and later rows 13dp, converted to
            // pixels for this context.
            param.topMargin = DisplayUtil.dpToPx(context, vh.getAdapterPosition() == 0 ? 31f : 13f) ;
            vh.userName.setLayoutParams(param);

            vh.groupName.setVisibility(showHeader ? View.VISIBLE : View.GONE);
            vh.groupName.setText(R.string.zm_sip_sla_shared_82852);
            vh.presence.setVisibility(View.VISIBLE);
            vh.status.setVisibility(View.VISIBLE);
            vh.icon.setVisibility(isSelf ? View.GONE : View.VISIBLE);

            // The divider is hidden once any member entry maps to this group; e.g. two members
            // give size 2 and no divider.
            boolean isSLA = getGroupMembers().size() > 0;
            vh.divider.setVisibility(isSLA ? View.GONE : View.VISIBLE);

            SharedUser group = getGroupInfo();

            String groupName = group == null ? null : group.name;
            if (isSelf) {
                String myName = PTApp.getInstance().getMyName();
                vh.userName.setPadding(0, 0, 0, 0);
                // The own name comes from PTApp and falls back to the group name when empty, which
                // is null if the hub has no group info.
                vh.userName.setText(vh.itemView.getContext().getString(
                        R.string.zm_mm_msg_my_notes_65147,
                        StringUtil.isEmpty(myName) ? groupName : myName));

                ZoomMessenger zm = PTApp.getInstance().getZoomMessenger();
                // Without a messenger the hub is reset and the presence view is given 0, 0.
                if (zm == null) {
                    LineMgrEventHub.getInstance().reset();
                    vh.presence.a(0, 0);
                } else {
                    vh.presence.a(zm.getMyPresence(), zm.getMyPresenceStatus());
                }

                CmmSIPCallItem call = LinkRouter.getInstance().getCurrentCall();
                if (call != null) {
                    PhoneProtos.CmmSIPCallEmergencyInfo emergencyInfo = call.i();
                    // Only safety team call types 1 and 2 count as emergency here.
                    boolean isEmergencyCall = emergencyInfo != null && (emergencyInfo.getEmSafetyTeamCallType() == 1
                            || emergencyInfo.getEmSafetyTeamCallType() == 2);

                    // One of three texts is chosen. A normal call shows the call's display name.
                    // An emergency call shows the in-line string with the display name when
                    // call.z() is true, and with the emergency number otherwise.
                    vh.status.setText(!isEmergencyCall
                            ? vh.itemView.getContext().getString(R.string.zm_sip_sla_on_call_82852, LinkRouter.getInstance().getDisplayName(call))
                            : call.z()
                            ? vh.itemView.getContext().getString(R.string.zm_sip_emergency_info_in_line_131441, LinkRouter.getInstance()
                                .getDisplayName(call))
                            : vh.itemView.getContext().getString(R.string.zm_sip_emergency_info_in_line_131441, emergencyInfo.getEmNumber()));
                    // Returning here keeps the call text from being replaced by the device type
                    // text at the end.
                    return;
                }

            } else {
                String userName = groupName;
                // The buddy's a_4 replaces the group name only when non-empty; with no buddy the
                // presence view is given 0, 0.
                IMAddrBookItem user = this.jid != null
                        ? ZMBuddySyncInstance.getInsatance()
                            .getBuddyByJid(jid)
                        : null;
                if (user == null) {
                    getGroupInfo();
                    vh.presence.a(0, 0);

                } else {
                    vh.presence.setState(user);
                    if (!StringUtil.isEmpty(user.a_4)) {
                        userName = user.a_4;
                    }
                }
                vh.userName.setPadding(0, 0, 0, 0);
                vh.userName.setText(userName);
            }

            // Reached by other users' rows and by the own row when there is no current call.
            vh.status.setText(vh.presence.getTxtDeviceTypeText());
        }
    }

    /**
     * Scans every memberGroups entry, so the cost grows with all members in the hub. groupId must
     * be non-null because equals is called on it. Members whose lookup returns null are skipped,
     * and the new list is empty when nothing matches.
     */
    public @NonNull List<SharedCall> getGroupMembers() {
        LineMgrEventHub hub = LineMgrEventHub.getInstance();
        String groupId = this.groupId;
        // member id -> group id
        Set<Map.Entry<String, String>> entries = hub.memberGroups.entrySet();
        ArrayList<SharedCall> members = new ArrayList<>();
        for (Map.Entry<String, String> entry : entries) {
            if (groupId.equals(entry.getValue())) {
                SharedCall member = hub.getMember(entry.getKey());
                if (member != null) {
                    members.add(member);
                }
            }
        }
        return members;
    }

    public @Nullable SharedUser getGroupInfo() {
        LineMgrEventHub hub = LineMgrEventHub.getInstance();
        String groupId = this.groupId;
        return hub.userMap.get(groupId);
    }

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        public TextView groupName;
        public TextView userName;
        public TextView status;
        public ImageView icon;
        public PresenceStateView presence;
        public View divider;

        public ViewHolder(View wrapper, OnItemClickListener listener) {
            super(wrapper);

            // One listener serves both the row and the fast-dial icon, so both report the same
            // adapter position. A non-null listener must be a SharedLineClickHandler or the cast
            // fails on click; a null listener makes clicks do nothing.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        int position = getAdapterPosition();
                        ((SharedLineClickHandler) listener).onItemClick(v, position);
                    }
                }
            };
            wrapper.setOnClickListener(clickListener);

            presence = (PresenceStateView) wrapper.findViewById(R.id.presenceStateView);
            presence.b();
            groupName = (TextView) wrapper.findViewById(R.id.tv_group_name);
            userName = (TextView) wrapper.findViewById(R.id.tv_user_name);
            status = (TextView) wrapper.findViewById(R.id.tv_user_status);
            icon = (ImageView) wrapper.findViewById(R.id.iv_fast_dial);
            icon.setOnClickListener(clickListener);
            divider = wrapper.findViewById(R.id.bottom_divider);
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Items are equal when their group ids match, even if jid, isSelf or showHeader differ.
        if (o instanceof SharedLineItem) {
            return StringUtil.isEqual(groupId, ((SharedLineItem) o).groupId);
        }
        return false;
    }
}
