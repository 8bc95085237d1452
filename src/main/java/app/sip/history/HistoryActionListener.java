/*
 * Handles a tap on one entry of a call history row's action dialog. The dialog index selects an
 * entry in route.items, and that entry's action code selects the branch. Most branches act on the
 * call record at the stored position and on the other party's number. Work is passed to the list
 * view, its parent fragment, the HistoryListHost read from its field s, or shared helpers for
 * calling, contacts, the clipboard and SMS.
 */
package app.sip.history;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.AddrBookItemDetailsActivity;
import com.zipow.videobox.PBXSMSActivity;
import com.zipow.videobox.view.sip.PBXCallHistory;
import com.zipow.videobox.view.sip.PhonePBXHistoryListView;

import java.util.ArrayList;
import java.util.Collections;

import app.phone.util.PhoneFormatHelper;
import app.sip.call.PhoneNumberSearch;
import app.phone.sip.call.model.CallRecord;
import app.sip.call.manager.LinkRouter;
import app.core.client.call.pbx.PBXAccountManager;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;
import app.util.common.ClipUtil;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMActivity;

public class HistoryActionListener implements DialogInterface.OnClickListener {
    public final ActionItemList route;
    /**
     * Row position within the adapter, not counting header views; the header count is added back
     * wherever a list view index is needed.
     */
    public final int position;
    public final PhonePBXHistoryListView listView;

    public HistoryActionListener(PhonePBXHistoryListView listView, ActionItemList route, int position) {
        this.listView = listView;
        this.route = route;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the index of the tapped dialog entry; a null or disabled entry makes the tap a
        // no-op.
        ListItem item = (ListItem) route.items.get(which);
        PhonePBXHistoryListView listView = this.listView;
        int position = this.position;
        if (item != null && !item.isDisable()) {
            // A negative position is clamped to 0, so position -1 acts on the first record; a null
            // record ends the handler.
            CallRecord record = listView.r.getItem(Math.max(0, position));
            if (record != null) {
                // number of the other party of the call
                String number;
                // For an outgoing call the other party is the callee, otherwise the caller; cases
                // 5, 6, 8, 9 and 10 use this number.
                if (record.isOutgoing) {
                    number = record.toNumber;
                } else {
                    number = record.fromNumber;
                }
                // Action codes without a case, such as 4, reach default and do nothing.
                switch (item.getAction()) {
                    case 0:
                        if (LinkRouter.getInstance().canMakeCall(listView.getContext())) {
                            // Runs only when LinkRouter allows a call from this context. The
                            // position becomes a list view index by adding the header views, e.g.
                            // 2 headers and position 3 give 5.
                            listView.m(listView.getHeaderViewsCount() + position);
                        }
                        break;
                    case 1:
                        if (LinkRouter.getInstance().canMakeCall(listView.getContext())) {
                            listView.b(record.recordId, true);
                            listView.h();
                        }
                        break;
                    case 2: {
                        // Select mode is entered first. The row is then looked up among the
                        // visible children at headers plus position minus the first visible
                        // position, e.g. 1 + 5 - 3 = 3.
                        listView.getParentFragment().enterSelectMode();
                        View child = listView.getChildAt(
                                listView.getHeaderViewsCount() + position - listView.getFirstVisiblePosition());
                        // getChildAt gives null for a row scrolled off screen; then no box is
                        // checked, though select mode stays on.
                        if (child == null) {
                            break;
                        }
                        CheckBox checkBox = (CheckBox) child.findViewById(R.id.checkDeleteItem);
                        if (checkBox == null) {
                            break;
                        }
                        // The check is posted to the view's queue, so it runs after this click
                        // handler has returned.
                        listView.post(new CheckBoxRunnable(listView, checkBox));
                        break;
                    }
                    case 3: {
                        // Blocking is skipped without a context; otherwise the record is wrapped
                        // in a PBXCallHistory for the parent fragment.
                        if (listView.getContext() == null) {
                            break;
                        }
                        PBXCallHistory history = new PBXCallHistory(record);
                        listView.getParentFragment().blockNumber(history);
                        break;
                    }
                    case 5: {
                        Toast.makeText(listView.getContext(),
                                listView.getContext().getString(R.string.zm_sip_copy_number_toast_85339),
                                Toast.LENGTH_SHORT).show();
                        ClipUtil.copyText(listView.getContext(), number);
                        break;
                    }
                    case 6: {
                        HistoryListHost host = listView.s;
                        // Cases 6, 8, 9 and 10 need the host to be a Fragment; with any other
                        // host, or null, the tap does nothing.
                        if (host instanceof Fragment) {
                            Fragment fragment = (Fragment) host;
                            AddrBookItemDetailsActivity.F(fragment, PhoneNumberSearch.getIMAddrBookItemByNumber(number),
                                    false, 106);
                        }
                        break;
                    }
                    case 7: {
                        // Ignored while context menus are blocked. The record is fetched again
                        // with the same clamped position.
                        if (LinkRouter.getInstance().isContextMenuBlocked()) {
                            break;
                        }
                        // For an off-screen row this child is null and is passed to the fragment
                        // as it is.
                        View child = listView.getChildAt(
                                listView.getHeaderViewsCount() + position - listView.getFirstVisiblePosition());
                        CallRecord current = listView.r.getItem(Math.max(0, position));
                        if (current == null) {
                            break;
                        }
                        PBXCallHistory history = new PBXCallHistory(current);
                        listView.getParentFragment().onCallHistoryItemAction(history, child, true);
                        break;
                    }
                    case 8: {
                        HistoryListHost host = listView.s;
                        if (!(host instanceof Fragment)) {
                            break;
                        }
                        // Cases 8 and 9 pass the number to the same contacts helper and differ
                        // only in the last flag: false here, true in case 9.
                        PhoneFormatHelper.addPhoneToContacts(((Fragment) host).getActivity(), number, false);
                        break;
                    }
                    case 9: {
                        HistoryListHost host = listView.s;
                        if (!(host instanceof Fragment)) {
                            break;
                        }
                        PhoneFormatHelper.addPhoneToContacts(((Fragment) host).getActivity(), number, true);
                        break;
                    }
                    case 10:
                        // SMS requires the feature to be enabled, a non-empty number and a host
                        // fragment whose activity is a ZMActivity; the number is then sent as a
                        // one-element mutable ArrayList.
                        if (PBXAccountManager.getInstance().isSmsEnabled() && !StringUtil.isEmpty(number)) {
                            HistoryListHost host = listView.s;
                            if (!(host instanceof Fragment)) {
                                break;
                            }
                            FragmentActivity activity = ((Fragment) host).getActivity();
                            if (!(activity instanceof ZMActivity)) {
                                break;
                            }
                            PBXSMSActivity.F((ZMActivity) activity,
                                    new ArrayList<>(Collections.singletonList(number)));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
