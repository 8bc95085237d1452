/*
 * Builds and serves a flat RecyclerView list for the shared line screen: each shared user row is
 * followed by that user's call rows, and parked call rows come after all users. reloadItems fills
 * items from LineMgrEventHub; when the hub's userMap is empty it first loads that map from the
 * line manager's protobuf data, putting the current user in before the shared users.
 * getItemViewType and onCreateViewHolder choose one of three layouts from each item's view type,
 * and binding is handed to the HistoryItem itself. The refresh methods find a single row by jid or
 * call sid and notify only that row.
 */
package app.sip.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.sip.server.ISIPLineMgrAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.helpers.AppHelpers;
import com.app.core.sip.call.LineMgrEventHub;
import com.app.core.sip.call.SipCallItem;
import app.phone.sip.call.model.SharedCall;
import app.phone.sip.call.model.SharedUser;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.ui.recycler.BaseListAdapter;
import app.ui.recycler.PinnedSectionCallback;
import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.androidlib.util.ZMLog;

/**
 * No row is ever a pinned section header, and section changes need no work.
 */
public class SharedLineAdapter extends BaseListAdapter implements PinnedSectionCallback {

    /**
     * Handed to every view holder created, so one listener receives clicks from all three row
     * kinds.
     */
    public HistoryItem.OnItemClickListener listener;

    public SharedLineAdapter(Context context, HistoryItem.OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        // The list is filled during construction, so the adapter has rows before first layout.
        reloadItems();
    }

    public void reloadItems() {
        // Clearing first makes each reload a full rebuild rather than an append.
        items.clear();

        LineMgrEventHub lineEventHub = LineMgrEventHub.getInstance();
        // userMap is loaded from native data only when empty; once filled, later reloads reuse it.
        if (lineEventHub.userMap.isEmpty()) {
            ISIPLineMgrAPI lineMgrApi = lineEventHub.getLineMgrApi();
            if (lineMgrApi != null) {
                ISIPLineMgrAPI selfApi = lineEventHub.getLineMgrApi();
                PTAppProtos.CmmSIPUser mySelf = null;
                // The native call runs only when the API's a field is nonzero.
                if (selfApi != null && selfApi.a != 0L) {
                    try {
                        byte[] mySelfData = selfApi.getMySelfProtoImpl(selfApi.a);
                        // An empty result leaves mySelf null; a parse failure is logged and also
                        // leaves it null.
                        if (mySelfData != null && mySelfData.length > 0) {
                            mySelf = PTAppProtos.CmmSIPUser.parseFrom(mySelfData);
                        }
                    } catch (InvalidProtocolBufferException e) {
                        ZMLog.a("ISIPLineMgrAPI", "getMySelfProto", e);
                    }
                }
                // The map is rebuilt only when the current user was read; without it userMap stays
                // empty and no user rows are made.
                if (mySelf != null) {
                    lineEventHub.userMap.clear();
                    lineEventHub.userMap.put(mySelf.getID(), new SharedUser(mySelf));
                    List<PTAppProtos.CmmSIPUser> sharedUsers = null;
                    if (lineMgrApi.a != 0L) {
                        byte[] sharedData = lineMgrApi.getSharedUsersImpl(lineMgrApi.a);
                        if (sharedData != null && sharedData.length > 0) {
                            try {
                                PTAppProtos.CmmSIPUsers users = PTAppProtos.CmmSIPUsers.parseFrom(sharedData);
                                if (users != null && users.getUsersCount() > 0) {
                                    sharedUsers = users.getUsersList();
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // unreadable data: no shared users
                            }
                        }
                    }
                    // Entries are keyed by user ID, so a shared user with the same ID replaces the
                    // earlier entry.
                    if (!CommonUtil.isListEmpty(sharedUsers)) {
                        for (PTAppProtos.CmmSIPUser sharedUser : sharedUsers) {
                            lineEventHub.userMap.put(sharedUser.getID(), new SharedUser(sharedUser));
                        }
                    }
                }
            }
        }

        List<SharedUser> users = new ArrayList<>();
        for (Map.Entry<String, SharedUser> entry : lineEventHub.userMap.entrySet()) {
            users.add(entry.getValue());
        }

        if (!CommonUtil.isListEmpty(users)) {
            for (int i = 0; i < users.size(); i++) {
                SharedUser usr = users.get(i);
                // The first two users in iteration order get distinct flags from the rest.
                SharedLineItem item = new SharedLineItem(usr, i == 0, i == 1);
                items.add(item);

                List<SharedCall> sharedCalls = (ArrayList<SharedCall>) item.getGroupMembers();
                if (!sharedCalls.isEmpty()) {
                    Iterator<SharedCall> iterator = sharedCalls.iterator();
                    while(iterator.hasNext()) {
                        SharedCall sc = iterator.next();
                        // Null calls are skipped; the last flag comes from whether the iterator
                        // has more entries.
                        if (sc == null) {
                            continue;
                        }
                        SipCallListAdapterItem callItem = new SipCallListAdapterItem(sc, !iterator.hasNext());
                        items.add(callItem);
                    }
                }
            }
        }

        List<SipCallItem> parkedCalls = null;
        LineMgrEventHub parkedHub = LineMgrEventHub.getInstance();
        LinkedHashMap<String, SipCallItem> parkedMap = parkedHub.parkedCalls;
        // Parked calls are copied out of the hub's map so the loop works on a stable list.
        if (parkedMap != null && !parkedMap.isEmpty()) {
            parkedCalls = new ArrayList<>(parkedHub.parkedCalls.values());
        }
        if (!CommonUtil.isListEmpty(parkedCalls)) {
            for (int i = 0, size = parkedCalls.size(); i < size; i++) {
                SipCallItem call = parkedCalls.get(i);
                // Only the first parked call is flagged, marking the start of that group.
                CallHistoryItem item = new CallHistoryItem(call, i == 0);
                items.add(item);
            }
        }
    }

    public void refreshUserItem(String jid) {
        // A null or empty list or an empty jid returns without any notify.
        if (items == null || items.size() <= 0 || StringUtil.isEmpty(jid)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            HistoryItem item = (HistoryItem) items.get(i);
            if (!(item instanceof SharedLineItem)) {
                continue;
            }
            SharedLineItem lineItem = (SharedLineItem) item;
            if (!StringUtil.isSameText(jid, lineItem.jid)) {
                continue;
            }
            // Stops at the first matching user row, so only one row is redrawn.
            notifyItemChanged(i);
            break;
        }
    }

    public void refreshCallItem(String sid) {
        // An empty list simply skips the loop; only the first call row with the same sid is
        // notified.
        for (int i = 0; i < items.size(); i++) {
            HistoryItem item = (HistoryItem) items.get(i);
            if (!(item instanceof SipCallListAdapterItem)) {
                continue;
            }
            SipCallListAdapterItem callItem = (SipCallListAdapterItem) item;
            if (!StringUtil.isSameText(callItem.getCurrentSid(), sid)) {
                continue;
            }
            notifyItemChanged(i);
            break;
        }
    }

    public void removeParkedCall(int type, String sid) {
        if (StringUtil.isEmpty(null)) {
            return;
        }

        // An empty list is rebuilt first so the search has rows to look at.
        if (items.isEmpty()) {
            reloadItems();
        }

        // Type 0 returns without changing items.
        if (type == 0) {
            LineMgrEventHub.getInstance();
            return;
        }

        if (type == 2) {
            int indexToRemove = -1;
            for (int i = 0; i < items.size(); i++) {
                HistoryItem item = (HistoryItem) items.get(i);
                if (!(item instanceof CallHistoryItem)) {
                    continue;
                }
                if (StringUtil.isSameText(null, null)) {
                    indexToRemove = i;
                    break;
                }
            }
            // The index is checked against the list before removal, and notifyItemRemoved updates
            // only that row.
            if (indexToRemove >= 0 && indexToRemove < items.size()) {
                items.remove(indexToRemove);
                notifyItemRemoved(indexToRemove);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        HistoryItem item = (HistoryItem)getItem(position);
        // A missing item reports type 1, the shared call layout.
        return item != null ? item.getViewType(): 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder)holder;
        HistoryItem item = (HistoryItem)getItem(position);
        if (item != null) {
            item.bindView(baseHolder, null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        BaseViewHolder baseHolder = (BaseViewHolder)holder;
        // With no payloads the item is fully rebound; otherwise the payloads are passed on so the
        // item can update only what changed.
        if (payloads.isEmpty()) {
            HistoryItem item = (HistoryItem)getItem(position);
            if (item != null) {
                item.bindView(baseHolder, null);
            }
        } else {
            HistoryItem item = (HistoryItem)getItem(position);
            if (item != null) {
                item.bindView(baseHolder, payloads);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;

        HistoryItem.OnItemClickListener sharedListener = listener;
        BaseViewHolder viewHolder;

        HistoryItem.ItemType[] values = HistoryItem.ItemType.values();
        // Types of 3 or more fall back to 1, the shared call layout.
        if (viewType >= 3) {
            viewType = 1;
        }
        HistoryItem.ItemType enumType = values[viewType];
        // Ordinal 0 makes a user row and 2 a parked call row; every other value makes a shared
        // call row.
        switch (enumType.ordinal()) {

            case 0: // Shared User Item
                itemView = AppHelpers.inflateFromParent(parent, R.layout.zm_shared_line_user_item, parent, false);
                viewHolder = new SharedLineItem.ViewHolder(itemView, sharedListener);
                break;

            case 2: // Parked Call Item
                itemView = AppHelpers.inflateFromParent(parent, R.layout.zm_shared_line_parked_call_item, parent, false);
                viewHolder = new CallHistoryItem.CallHistoryHolder(itemView, sharedListener);
                break;

            default: // Shared Call Item
                itemView = AppHelpers.inflateFromParent(parent, R.layout.zm_shared_line_call_item, parent, false);
                viewHolder = new SipCallListAdapterItem.SipCallViewHolder(itemView, sharedListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onSectionsChanged() {
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }
}
