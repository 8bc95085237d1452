/*
 * Defines a history list row that stands for one live SIP call and draws it through
 * SipCallViewHolder. The item stores only the call id and looks the call up again through
 * LineMgrEventHub whenever it is needed. A full bind attaches the item to its holder. A bind with
 * the "UPDATE_CALL_DURATION" payload only refreshes the duration text, which the holder reads as a
 * serialized proto from the line manager API. Clicks on the row and its controls all go to one
 * listener with the adapter position.
 */
package app.sip.history;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.phone.sip.call.model.SharedCall;
import com.app.core.sip.call.LineMgrEventHub;
import app.sip.call.manager.LinkRouter;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.ui.recycler.BaseListAdapter.BaseViewHolder;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.sip.server.ISIPLineMgrAPI;

import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.androidlib.util.ZMLog;

/**
 * History list entry for a call row, always reported as view type 1. The call's id and listenOnly
 * are kept from the constructor arguments.
 */
public class SipCallListAdapterItem extends HistoryItem {
    public boolean listenOnly;
    /**
     * Key used by getCurrentCall for each lookup, so the row always reflects the hub's current
     * state for this call.
     */
    public String callId;

    public SipCallListAdapterItem(@NonNull SharedCall callItem, boolean listenOnly) {
        this.callId = callItem.id;
        this.listenOnly = listenOnly;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void bindView(BaseViewHolder holder, @Nullable List<Object> payLoads) {
        // Other holder types are ignored. A duration-only payload skips the full bind, so it
        // depends on an earlier full bind having set the holder's adapter field.
        if (holder instanceof SipCallViewHolder) {
            if(payLoads != null && payLoads.contains("UPDATE_CALL_DURATION"))
                ((SipCallViewHolder) holder).updateDuration();
            else {
                ((SipCallViewHolder) holder).adapter = this;
                SharedCall callItem = getCurrentCall();
                if(callItem != null)
                    LinkRouter.getInstance().getCallItem(null);
            }
        }
    }

    /**
     * Returns null once the hub no longer holds a call for callId, so callers must check for null.
     */
    public SharedCall getCurrentCall() {
        return LineMgrEventHub.getInstance().getMember(callId);
    }

    @Nullable
    public String getCurrentSid() {
        // Yields null when no live call exists; updateDuration treats null or empty as nothing to
        // show.
        SharedCall call = getCurrentCall();
        return call == null ? null : call.id;
    }

    public static class SipCallViewHolder extends BaseViewHolder {
        public SipCallListAdapterItem adapter;
        public static final int VIEW_TYPE = 0;
        public ImageView callStatusIcon;
        public Button hangUpButton;
        public View bottomDivider;
        public TextView callerNameView;
        public TextView calleeNameView;
        public TextView dividerView;
        public TextView durationView;
        public Button acceptButton;
        public ImageView moreOptionsIcon;

        /**
         * Leaves the text unchanged whenever the sid is empty, the API or its value is missing or
         * zero, the bytes are empty, parsing fails, or the status is not 3.
         */
        public final void updateDuration() {
            LineMgrEventHub lineMgr = LineMgrEventHub.getInstance();
            PTAppProtos.CmmSIPLineCallItem call = null;
            // adapter is set only by a full bind; calling this before one would dereference null.
            String sid = adapter.getCurrentSid();
            if (!StringUtil.isEmpty(sid)) {
                ISIPLineMgrAPI lineAPI = lineMgr.getLineMgrApi();
                if (lineAPI != null) {
                    long nativeHandle = lineAPI.a;
                    if (nativeHandle != 0L) {
                        // read the line call item from the native line API as a serialized proto
                        try {
                            byte[] itemBytes = lineAPI.getLineCallItemProtoByIDImpl(nativeHandle, sid);
                            // Empty or null bytes leave call null, so the view keeps its old
                            // duration.
                            if (itemBytes != null && itemBytes.length > 0) {
                                call = PTAppProtos.CmmSIPLineCallItem.parseFrom(itemBytes);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A parse failure is only logged and call stays null; nothing is
                            // thrown to the adapter.
                            ZMLog.a("ISIPLineMgrAPI", "getLineCallItemProtoByID", e);
                        }
                    }
                }
            }

            if (call != null) {
                if (call.getStatus() == 3) {
                    long durationValue = call.getDurationTime();
                    // Negative durations are clamped, e.g. -5 is shown as formatDuration(0).
                    if (durationValue < 0L) {
                        durationValue = 0L;
                    }
                    durationView.setText(CommonUtil.formatDuration(durationValue));
                }
            }
        }

        /**
         * One shared click listener serves the row and four controls, so the receiver tells them
         * apart by the clicked view.
         */
        public SipCallViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            View.OnClickListener vocs;
            // With a null listener clicks are ignored; otherwise the listener is cast to
            // SharedLineClickHandler and gets the view and current adapter position.
            vocs = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        ((SharedLineClickHandler) listener).onItemClick(view, position);
                    }
                }
            };
            itemView.setOnClickListener(vocs);
            callerNameView = itemView.findViewById(R.id.tv_caller_user_name);
            calleeNameView = itemView.findViewById(R.id.tv_callee_user_name);
            dividerView = itemView.findViewById(R.id.tv_divider);
            durationView = itemView.findViewById(R.id.tv_duration);
            acceptButton = itemView.findViewById(R.id.btn_accept);
            acceptButton.setOnClickListener(vocs);
            hangUpButton = itemView.findViewById(R.id.btn_hang_up);
            hangUpButton.setOnClickListener(vocs);
            callStatusIcon = itemView.findViewById(R.id.iv_call_status);
            callStatusIcon.setOnClickListener(vocs);
            moreOptionsIcon = itemView.findViewById(R.id.iv_more_options);
            moreOptionsIcon.setOnClickListener(vocs);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
        }
    }
}
