/*
 * Binds voicemail entries into list rows and opens a menu of actions for each row. bindView fills
 * a recycled row from an entry: unread marker, name and number with accessibility descriptions, a
 * relative date, duration, owner label, and either a selection checkbox or a menu button depending
 * on selectionEnabled. Clicking a menu button runs onClick, which builds the options allowed for
 * that entry and the current network state. It shows them in a dialog stored on the list view and
 * passes the row position to MenuActionListener.
 */
package app.sip.history;

import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.CmmSIPAudioFileItemBean;
import com.zipow.videobox.view.sip.PhonePBXVoiceMailListView;

import java.util.ArrayList;
import java.util.List;

import app.sip.call.PhoneNumberSearch;
import app.sip.call.manager.LinkRouter;
import app.core.client.call.pbx.PBXAccountManager;
import app.core.client.call.pbx.VoiceMailEntry;
import app.phone.util.PhoneFormatHelper;
import app.util.CommonUtil;
import lib.android.util.common.NetworkUtil;
import app.util.StringUtil;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

public class VoiceMailListAdapter extends VoiceMailAdapter<VoiceMailEntry> implements View.OnClickListener{

    @Override
    public void bindView(int i, View view, @NonNull VoiceMailAdapter<VoiceMailEntry>.ViewHolder holder, ViewGroup viewGroup) {
        VoiceMailEntry item = getItem(i);
        if (item == null) {
            return;
        }

        // In selection mode the checkbox is shown and the menu button hidden; outside selection
        // mode it is the other way round.
        holder.checkBox.setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);
        holder.nameText.setTextColor(context.getResources().getColor(R.color.zm_call_history_name));
        if (item.unread) {
            holder.unreadIcon.setImageResource(R.drawable.zm_unread_voicemail);
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
        }

        holder.nameText.setText(item.getDisplayName());
        holder.nameText.setContentDescription(item.nameDescription);
        // The formatted number is preferred, and the raw number is used when it is empty.
        holder.numberText.setText(!TextUtils.isEmpty(item.formattedNumber) ? item.formattedNumber : item.number);
        // The number's description is built once and cached on the entry. Splitting on the empty
        // string gives one element per character, so "555" becomes "5 5 5".
        if (TextUtils.isEmpty(item.numberDescription)) {
            String str = StringUtil.join(item.number.split(""), " ");
            item.numberDescription = str;
        }
        holder.numberText.setContentDescription(item.numberDescription);
        Context context = this.context;
        // createTime is stored in seconds
        long time = item.createTime * 1000L;
        long now = System.currentTimeMillis();
        // Yesterday is found by going back 86,400,000 ms (24 hours) from now. At 08:00, a
        // voicemail from 23:00 the evening before is not on today's date but shares its day with
        // 08:00 yesterday, so it shows the yesterday label.
        long yesterday = now - 86400000L;
        String date;
        // Today's entries show only the time. Older entries use the system date_format setting
        // when it is set, and otherwise DateUtils with a fixed flags value.
        if (CommonUtil.isSameDay(time, now)) {
            date = CommonUtil.formatTime(context, time);
        } else if (CommonUtil.isSameDay(time, yesterday)) {
            date = context.getString(R.string.zm_lbl_yesterday);
        } else {
            String dateFormat = Settings.System.getString(context.getContentResolver(), "date_format");
            date = !StringUtil.isEmptyOrNull(dateFormat) ? DateFormat.format(dateFormat, time).toString()
                    : DateUtils.formatDateTime(context, time, 133652);
        }
        holder.dateText.setText(date);
        if (selectionEnabled) {
            // The checkbox tag holds the entry id, and its checked state comes from selectedKeys,
            // so a tick follows the entry rather than the recycled row.
            holder.checkBox.setTag(item.id);
            holder.checkBox.setChecked(selectedKeys.contains(item.id));
        }

        List<CmmSIPAudioFileItemBean> list = item.audioFiles;
        // The duration comes from the first audio file only, and an entry with no files hides the
        // duration text.
        if (list != null && !list.isEmpty()) {
            holder.durationText.setVisibility(View.VISIBLE);
            holder.durationText.setText(CommonUtil.formatDuration(item.audioFiles.get(0).l));
        }else {
            holder.durationText.setVisibility(View.GONE);
        }
        holder.menuButton.setVisibility(selectionEnabled ? View.GONE : View.VISIBLE);
        if (!selectionEnabled) {
            // The menu button's tag holds the row position, which onClick reads back as an Integer
            // to find the entry.
            holder.menuButton.setTag(i);
            holder.menuButton.setOnClickListener(this);
        }

        String ownerName = item.ownerName;
        int ownerType =  item.ownerType;
        // The owner line shows only for owner types other than -1 and 0 that also have a non-empty
        // name, for example type 1 with a name set.
        if (ownerType != -1 && ownerType != 0 && !TextUtils.isEmpty(ownerName)) {
            holder.ownerText.setText(context.getString(R.string.zm_pbx_voicemail_for_100064, ownerName));
            holder.ownerText.setVisibility(View.VISIBLE);
        } else {
            holder.ownerText.setVisibility(View.GONE);
        }
        // A recycled row can arrive with the extra view visible, so every bind hides it again.
        if (holder.extraView.getVisibility() == View.VISIBLE) {
            holder.extraView.setVisibility(View.GONE);
        }
    }

    @Nullable
    public VoiceMailEntry findItemById(String str) {
        List<VoiceMailEntry> list = this.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            VoiceMailEntry next = list.get(i);
            if (StringUtil.isSameString(str, next.id)) {
                return next;
            }
        }
        return null;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Only clicks from the view with the showDialog id are handled. The listener must be the
        // PhonePBXVoiceMailListView passed to the constructor, or the cast fails.
        if (R.id.showDialog == view.getId()) {
            PhonePBXVoiceMailListView phonePBXVoiceMailListView = (PhonePBXVoiceMailListView) listener;
            int intValue = (Integer) view.getTag();
            // While the context menu is blocked, the click does nothing.
            if (!LinkRouter.getInstance().isContextMenuBlocked()) {
                phonePBXVoiceMailListView.i();
                VoiceMailEntry item = phonePBXVoiceMailListView.r.getItem(Math.max(0, intValue));
                String itemId = item.id;
                boolean networkAvailable = NetworkUtil.isNetworkAvailable(phonePBXVoiceMailListView.getContext());

                ActionItemList adapter = new ActionItemList<SipOptionItem>(phonePBXVoiceMailListView.getContext(), false);
                ArrayList<SipOptionItem> sipOptionItems = new ArrayList<>();
                // Options are added in display order, each with the action code MenuActionListener
                // switches on. A restricted entry gets only select, plus delete when online, so a
                // restricted entry seen offline shows a single option.
                if (networkAvailable && !item.restricted) {
                    sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_lbl_context_menu_call_back), 0));
                }
                if (!item.restricted) {
                    sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_sip_copy_number_85339), 5));
                    boolean isBuddyItegrationAvaiable = PTApp.getInstance().hasMessenger();
                    boolean contactMappingItemByPhone =  PhoneNumberSearch.getIMAddrBookItemByNumber(item.number) != null;
                    // Profile needs messenger support and a contact matching the number. Without a
                    // match, the two add-contact options appear instead, and then only for E.164
                    // numbers while the network is available.
                    if (isBuddyItegrationAvaiable && contactMappingItemByPhone) {
                        sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_sip_view_profile_94136), 6));
                    }
                    if (networkAvailable && PhoneFormatHelper.isE164Format(item.number)) {
                        if (isBuddyItegrationAvaiable && !contactMappingItemByPhone) {
                            sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_mi_create_new_contact), 8));
                            sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_mi_add_to_existing_contact), 9));
                        }
                        if (PBXAccountManager.getInstance().isSmsEnabled()) {
                            sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_sip_send_message_117773), 10));
                        }
                        sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_sip_block_caller_70435), 3));

                    }
                }
                // Select is always offered, while delete needs the network.
                sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_sip_select_item_61381), 2));
                if (networkAvailable) {
                    sipOptionItems.add(new SipOptionItem(phonePBXVoiceMailListView.getContext().getString(R.string.zm_sip_delete_item_61381), 1));
                }
                adapter.addItems(sipOptionItems);
                // The entry id is set as the parent fragment's pending number before the dialog
                // opens.
                phonePBXVoiceMailListView.getParentFragment().setPendingNumber(itemId);

                Context context = phonePBXVoiceMailListView.getContext();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                MenuActionListener menuActionListener = new MenuActionListener(phonePBXVoiceMailListView, adapter, intValue);
                alertDialogBuilder.contentType = 2;
                alertDialogBuilder.adapter = adapter;
                alertDialogBuilder.contentType = 2;
                alertDialogBuilder.itemClickListener = menuActionListener;
                // The dialog is built from the builder's fields, and the builder then keeps a
                // reference to it.
                AlertDialog2 alertDialog2 = new AlertDialog2(alertDialogBuilder, alertDialogBuilder.theme);
                alertDialogBuilder.dialog = alertDialog2;

                alertDialog2.setCancelable(alertDialogBuilder.cancelable);
                DialogInterface.OnDismissListener onDismissListener = alertDialogBuilder.onDismissListener;
                if (onDismissListener != null) {
                    alertDialog2.setOnDismissListener(onDismissListener);
                }
                // The dialog is stored on the list view and can be closed by a touch outside it.
                // Its dismiss listener is then set to a DialogDismissListener, which replaces any
                // listener copied from the builder, since a dialog holds only one dismiss
                // listener.
                phonePBXVoiceMailListView.x = alertDialog2;
                alertDialog2.setCanceledOnTouchOutside(true);
                phonePBXVoiceMailListView.x.setOnDismissListener(new DialogDismissListener(phonePBXVoiceMailListView));
                phonePBXVoiceMailListView.x.show();
            }
        }
    }

    /**
     * Menu clicks work only when the callback is a PhonePBXVoiceMailListView, because onClick
     * casts the listener to that type.
     */
    public VoiceMailListAdapter(@NonNull Context context, SelectionListener voiceMailCallback) {
        super(context, voiceMailCallback);
    }
}
