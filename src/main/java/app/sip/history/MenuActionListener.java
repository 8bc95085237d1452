/*
 * Carries out the option picked in a voicemail row's menu dialog. The dialog's click index selects
 * a SipOptionItem from the menu, and the stored position selects the voicemail entry. The item's
 * action code decides what happens: call back, delete, enter select mode, block, copy the number,
 * open a profile, add to contacts or send a message. These codes are the ones VoiceMailListAdapter
 * puts into the menu; disabled items and any other code do nothing.
 */
package app.sip.history;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.AddrBookItemDetailsActivity;
import com.zipow.videobox.PBXSMSActivity;
import com.zipow.videobox.view.sip.PBXCallHistory;
import com.zipow.videobox.view.sip.PhonePBXVoiceMailListView;

import java.util.ArrayList;
import java.util.Collections;

import app.sip.call.PhoneNumberSearch;
import app.sip.call.manager.LinkRouter;
import app.core.client.call.pbx.PBXAccountManager;
import app.core.client.call.pbx.VoiceMailEntry;
import app.phone.util.PhoneFormatHelper;
import app.util.common.ClipUtil;
import app.util.StringUtil;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

import us.zoom.androidlib.app.ZMActivity;

public class MenuActionListener implements DialogInterface.OnClickListener {
    public final PhonePBXVoiceMailListView listView;
    public final ActionItemList menu;
    /**
     * Adapter position of the entry whose menu button opened the dialog; it is raised to at least
     * 0 when the entry is read.
     */
    public final int position;

    public MenuActionListener(PhonePBXVoiceMailListView listView, ActionItemList menu, int position) {
        this.listView = listView;
        this.menu = menu;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The click index points into the menu's items, all of which VoiceMailListAdapter adds as
        // SipOptionItem.
        ListItem item = (SipOptionItem) menu.items.get(i);
        PhonePBXVoiceMailListView listView = this.listView;
        int position = this.position;
        if (item != null && !item.isDisable()) {
            VoiceMailEntry entry = listView.r.getItem(Math.max(0, position));
            if (entry != null) {
                String number = entry.number;
                switch (item.getAction()) {
                    case 0:
                        // Call back and delete both need LinkRouter to allow a call from this
                        // context; otherwise the choice is dropped.
                        if (LinkRouter.getInstance().canMakeCall(listView.getContext())) {
                            listView.n(number, entry.getDisplayName());
                        }
                        break;
                    case 1:
                        if (LinkRouter.getInstance().canMakeCall(listView.getContext())) {
                            String id = entry.id;
                            // An entry with an empty id skips the b and h calls entirely.
                            if (TextUtils.isEmpty(id)) {
                                break;
                            }
                            listView.b(id, true);
                            listView.h();
                        }
                        break;
                    case 2:
                        {
                            // Select mode is entered first, and then the row's checkbox is found
                            // on screen. The child index adds the header rows and subtracts the
                            // first visible position: with 1 header, entry 5 and first visible 3,
                            // it gives child 3. An off-screen row gives null and ends the case.
                            listView.getParentFragment().enterSelectMode();
                            View childAt = listView.getChildAt(listView.getHeaderViewsCount() + position - listView.getFirstVisiblePosition());
                            if (childAt == null) {
                                break;
                            }
                            CheckBox box = (CheckBox) childAt.findViewById(R.id.checkDeleteItem);
                            if (box == null) {
                                break;
                            }
                            // Posting defers the work to the list view's message queue, so it runs
                            // after the current click has been handled.
                            listView.post(new SelectItemRunnable(listView, box));
                            break;
                        }
                    case 3:
                        {
                            if (listView.getContext() == null) {
                                break;
                            }
                            // Blocking passes the entry to the parent fragment, wrapped as a
                            // PBXCallHistory.
                            PBXCallHistory history = new PBXCallHistory(entry);
                            listView.getParentFragment().blockNumber(history);
                            break;
                        }
                    case 5:
                        // An empty number is skipped. Otherwise a short toast is shown and the
                        // number is copied to the clipboard.
                        if (!StringUtil.isEmptyOrNull(number)) {
                            Toast.makeText(listView.getContext(),
                                    listView.getContext().getString(R.string.zm_sip_copy_number_toast_85339), Toast.LENGTH_SHORT).show();
                            ClipUtil.copyText(listView.getContext(), number);
                        }
                        break;
                    case 6:
                        {
                            HistoryListHost handler = listView.s;
                            // The profile, contact and message actions need the host held in s to
                            // be a Fragment; with any other host they are ignored.
                            if (handler instanceof Fragment) {
                                Fragment fragment = (Fragment) handler;
                                AddrBookItemDetailsActivity.F(fragment, PhoneNumberSearch.getIMAddrBookItemByNumber(number), false, 106);
                            }
                            break;
                        }
                    case 8:
                        {
                            HistoryListHost handler = listView.s;
                            if (!(handler instanceof Fragment)) {
                                break;
                            }
                            // Codes 8 and 9 make the same call and differ only in the last flag.
                            // The menu labels code 8 as create new contact (false) and code 9 as
                            // add to existing contact (true).
                            PhoneFormatHelper.addPhoneToContacts(((Fragment) handler).getActivity(), number, false);
                            break;
                        }
                    case 9:
                        {
                            HistoryListHost handler = listView.s;
                            if (!(handler instanceof Fragment)) {
                                break;
                            }
                            PhoneFormatHelper.addPhoneToContacts(((Fragment) handler).getActivity(), number, true);
                            break;
                        }
                    case 10:
                        // SMS is checked again here: it must be enabled for the account, the
                        // number must be non-empty and the host activity must be a ZMActivity. The
                        // number is passed in a one-element ArrayList.
                        if (PBXAccountManager.getInstance().isSmsEnabled() && !StringUtil.isEmptyOrNull(number)) {
                            HistoryListHost handler = listView.s;
                            if (!(handler instanceof Fragment)) {
                                break;
                            }
                            FragmentActivity activity = ((Fragment) handler).getActivity();
                            if (!(activity instanceof ZMActivity)) {
                                break;
                            }
                            PBXSMSActivity.F((ZMActivity) activity, new ArrayList<>(Collections.singletonList(number)));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
