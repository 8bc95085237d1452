/*
 * Binds call history records into list rows and handles taps on a row's recording panel and its
 * more button. bindView fills each row from a CallRecord: name color, the number plus a spaced-out
 * copy for accessibility, recording duration, date and time, a status line built from owner type,
 * end reason and names, and an emergency line. The adapter is also the OnClickListener for those
 * views. The more button opens a context menu dialog on the PhonePBXHistoryListView held in
 * listener, and the recording panel hands a PBXCallHistory to that list's parent fragment. Both
 * click paths read the row position that bindView stored in the view's tag, so a row must be bound
 * before it can be clicked.
 */
package app.sip.history;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.CmmSIPAudioFileItemBean;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.util.TimeFormatUtil;
import com.zipow.videobox.view.sip.PBXCallHistory;
import com.zipow.videobox.view.sip.PhonePBXHistoryListView;

import java.io.File;
import java.util.ArrayList;

import app.sip.call.PhoneNumberSearch;
import app.phone.sip.call.model.CallRecord;
import app.phone.sip.call.model.EmergencyInfo;
import app.sip.call.manager.LinkRouter;
import app.core.client.call.pbx.PBXAccountManager;
import app.phone.util.PhoneFormatHelper;
import app.util.CommonUtil;
import lib.android.common.util.DisplayUtil;
import lib.android.util.common.NetworkUtil;
import app.util.StringUtil;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.AlertDialog2;
import app.util.widget.ActionItemList;

/**
 * Registers itself as the click listener for both recording panels and more buttons, so onClick
 * must tell the two apart by view id.
 */
public class CallHistoryAdapter2 extends VoiceMailAdapter<CallRecord> implements View.OnClickListener {

    public CallHistoryAdapter2(Context context, SelectionListener callback) {
        super(context, callback);
    }

    @Override
    public void bindView(int position, View view, VoiceMailAdapter<CallRecord>.ViewHolder holder, ViewGroup parent) {

        int visibility;

        // Set before the null check so that even a row with no record matches the current
        // selection mode.
        holder.checkBox.setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);

        CallRecord callData = getItem(position);
        if (callData == null) {
            return;
        }

        // Both branches set a color because the holder is reused across rows; setting only the
        // missed color would leave it on later rows.
        if (callData.isMissed) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.zm_call_history_name_miss));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.zm_call_history_name));
        }

        // Active and ended calls differ only in the direction icon and in the accessibility suffix
        // read after the name.
        if (callData.isActive) {
            holder.directionIcon.setVisibility(View.INVISIBLE);
            holder.nameView.setText(callData.getDisplayName());
            holder.nameView.setContentDescription(callData.getDisplayName() + context.getString(R.string.zm_accessibility_sip_call_history_in_calling_62592));
            // cache split number
            if (TextUtils.isEmpty(callData.spacedNumber)) {
                // Splitting on the empty string and joining with spaces reads the number digit by
                // digit, e.g. 123 becomes 1 2 3; the result is stored on the record so later binds
                // reuse it.
                callData.spacedNumber = StringUtil.join(callData.getNumber().split(""), " ");
            }
        } else {
            holder.directionIcon.setVisibility(View.VISIBLE);
            holder.nameView.setText(callData.getDisplayName());
            holder.nameView.setContentDescription(callData.getDisplayName() + context.getString(R.string.zm_accessibility_sip_call_history_out_calling_62592));
            // cache split number
            if (TextUtils.isEmpty(callData.spacedNumber)) {
                callData.spacedNumber = StringUtil.join(callData.getNumber().split(""), " ");
            }
        }

        EmergencyInfo emergencyInfo = callData.emergencyInfo;
        boolean hasEmergency = emergencyInfo != null &&
                !TextUtils.isEmpty(emergencyInfo.name);
        // The emergency wording wraps the number only for an active call whose emergency info
        // carries a name; the spoken form uses the spaced copy.
        if (hasEmergency && callData.isActive) {
            holder.numberView.setText(context.getString(R.string.zm_sip_history_emergency_call_131441, callData.getNumber()));
            holder.numberView.setContentDescription(context.getString(R.string.zm_sip_history_emergency_call_131441, callData.spacedNumber));
        } else {
            holder.numberView.setText(callData.getNumber());
            holder.numberView.setContentDescription(callData.spacedNumber);
        }

        visibility = callData.hasRecording ? View.VISIBLE : View.GONE;
        holder.recordingPanel.setVisibility(visibility);

        // Only rows with a recording show a duration, and the panel's spoken text is built from
        // the pieces of that formatted duration.
        if (callData.hasRecording) {
            String duration = context.getResources().getString(R.string.zm_sip_call_duration1_104213,
                    CommonUtil.formatDuration(callData.audioFile.l));
            // read the duration out part by part
            String[] parts = duration.trim().split(":");
            int length = parts.length;
            String seconds = parts[length - 1];
            String minutes = parts[length - 2];
            holder.recordingPanel.setContentDescription(length == 2
                    ? minutes.equals("00") ? context.getString(R.string.zm_sip_call_accessibility4_104213, seconds)
                    : context.getString(R.string.zm_sip_call_accessibility3_104213, minutes, seconds)
                    : length == 3 ? context.getString(R.string.zm_sip_call_accessibility2_104213, parts[0], minutes, seconds)
                    : context.getString(R.string.zm_sip_call_accessibility1_104213, parts[0], parts[1], minutes, seconds));
            holder.durationView.setText(duration);
            holder.recordingPanel.setTag(position);
            // Offline, the duration is only enabled when the recording is on disk.
            if (NetworkUtil.isConnected(context)) {
                holder.durationView.setEnabled(true);
            } else {
                holder.durationView.setEnabled(isRecordingFilePresent(callData.audioFile));
            }
            // No listener is attached in selection mode, but a reused panel can keep an earlier
            // one, which is why onClick also re-checks selectionEnabled for this panel.
            if (!selectionEnabled) {
                holder.recordingPanel.setOnClickListener(this);
            }
            // The status line has no bottom padding under a recording row and 6 dp of bottom
            // padding otherwise.
            holder.statusView.setPadding(0, 0, 0, 0);
        } else {
            holder.recordingPanel.setClickable(false);
            holder.statusView.setPadding(0, 0, 0, DisplayUtil.dpToPx(context, 6));
        }

        // The cast to long happens before the multiplication, so the product is computed in long
        // and cannot overflow int; e.g. 90 becomes 90000.
        holder.dateView.setText(TimeFormatUtil.getDate(context, (long) callData.startTime * 1000));
        holder.timeView.setText(TimeFormatUtil.getTime(context, (long) callData.startTime * 1000));

        // The check box is tagged with the record id and checked only if selectedKeys holds that
        // id.
        if (holder.checkBox.getVisibility() == View.VISIBLE) {
            holder.checkBox.setTag(callData.recordId);
            holder.checkBox.setChecked(selectedKeys.contains(callData.recordId));
        }

        // The more button is hidden in selection mode and, otherwise, carries the row position for
        // onClick.
        holder.moreButton.setVisibility(selectionEnabled ? View.GONE : View.VISIBLE);
        if (!selectionEnabled) {
            holder.moreButton.setTag(position);
            holder.moreButton.setOnClickListener(this);
        }

        // calls that may show a second status line
        boolean hasSubLine = (callData.ownerType == 1 && callData.endReason == 1)
                || callData.endReason == 7 || callData.endReason == 2
                || callData.callType == 12;
        // A sub line also needs both a caller name and a target name; e.g. end reason 7 with an
        // empty target name drops it.
        if (hasSubLine) {
            hasSubLine = !StringUtil.isEmpty(callData.callerName)
                    && !StringUtil.isEmpty(callData.targetName);
        }

        // forSomebody is true when the number for this state is set and differs from the user's
        // own number.
        String thisNumber = callData.isActive ? callData.activeNumber : callData.endedNumber;
        boolean forSomebody = !TextUtils.isEmpty(thisNumber) && !thisNumber.equals(callData.ownNumber);
        // A missed call always shows a status; it names the target only when a sub line applies
        // and the call was for someone else.
        if (callData.isMissed) {
            holder.statusView.setVisibility(View.VISIBLE);
            if (hasSubLine && forSomebody) {
                holder.statusView.setText(context.getString(R.string.zm_sip_history_missed_for_106004, callData.targetName));
            } else {
                holder.statusView.setText(R.string.zm_sip_history_missed_106004);
            }
        } else {
            if (hasSubLine) {
                String status = null;
                // outgoing means owner type 1 with end reason 1, the first case accepted for a sub
                // line.
                boolean outgoing = callData.ownerType == 1 && callData.endReason == 1;
                String me = context.getString(R.string.zm_sip_history_you_82852);
                if (outgoing) {
                    // If a distinct agent number exists, the line names who acted and for whom;
                    // e.g. when thisNumber equals the agent number, peer becomes the localized
                    // you.
                    boolean hasAgent = !TextUtils.isEmpty(callData.agentNumber) && !callData.agentNumber.equals(callData.ownNumber);
                    if (hasAgent) {
                        String peer = !TextUtils.isEmpty(thisNumber) && !thisNumber.equals(callData.agentNumber)
                                ? callData.agentName : me;
                        String target = forSomebody ? callData.targetName : me;
                        if (callData.isActive) {
                            status = context.getString(R.string.zm_sip_history_answered_by_for_106004, peer, target);
                        } else {
                            status = context.getString(R.string.zm_sip_history_outgoing_by_for_82852, peer, target);
                        }
                    } else if (callData.isActive && forSomebody) {
                        status = context.getString(R.string.zm_sip_history_answered_by_106004, callData.targetName);
                    }
                } else if (forSomebody) {
                    status = context.getString(R.string.zm_sip_history_for_106004, callData.targetName);
                }

                // A null status hides the line; with a recording, a dash prefix separates it from
                // the duration.
                if (status != null) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append(callData.hasRecording ? " - " : "");
                    sb.append(status);
                    holder.statusView.setText(sb.toString());
                } else {
                    holder.statusView.setVisibility(View.GONE);
                }
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
        }

        // Each branch that shows the emergency line returns at once, so only the fall-through
        // reaches the hide at the end.
        if (hasEmergency) {
            String address = emergencyInfo.address;
            // An ended emergency call shows the title line regardless of address.
            if (!callData.isActive) {
                holder.emergencyView.setText(context.getString(R.string.zm_sip_emergency_title_131441, emergencyInfo.displayTitle));
                holder.emergencyView.setVisibility(View.VISIBLE);
                return;
            }

            // An active call shows the address with a static or detected prefix; with no address
            // it falls through and the line is hidden.
            if (!TextUtils.isEmpty(address)) {
                String content = emergencyInfo.isStatic ?
                        context.getString(R.string.zm_sip_emergency_addr_static_prefix_131441, address) :
                        context.getString(R.string.zm_sip_emergency_addr_detected_prefix_131441, address);
                holder.emergencyView.setText(content);
                holder.emergencyView.setVisibility(View.VISIBLE);
                return;
            }
        }

        holder.emergencyView.setVisibility(View.GONE);
    }

    /**
     * @param item a AudioFileItem object
     * @return true if the local file exists and is not empty
     */
    public final boolean isRecordingFilePresent(CmmSIPAudioFileItemBean item) {
        // Returns false for a null item or when the item's j flag is false; otherwise the path in
        // k must name an existing file.
        if (item == null) {
            return false;
        }
        String path = item.k;
        if (!item.j) {
            return false;
        }
        File file = new File(path);
        // A zero-length file counts as absent, so an empty download is treated as missing.
        return file.exists() && file.length() > 0L;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the more button and the recording panel route here, told apart by id.
        if (R.id.showDialog == id) {
            PhonePBXHistoryListView listView = (PhonePBXHistoryListView) listener;
            // The position comes from the tag bindView set; Math.max keeps a negative value from
            // reaching getItem.
            int position = (Integer) view.getTag();
            // While context menus are blocked by LinkRouter, the tap does nothing.
            if (!LinkRouter.getInstance().isContextMenuBlocked()) {
                listView.i();
                CallRecord callData = listView.r.getItem(Math.max(0, position));
                if (callData != null) {
                    boolean connected = NetworkUtil.isConnected(listView.getContext());
                    ActionItemList<SipOptionItem> menuAdapter = new ActionItemList<>(listView.getContext(), false);
                    ArrayList<SipOptionItem> menuItems = new ArrayList<>();
                    // Each option pairs its label with an integer code that HistoryActionListener
                    // later receives: 0 call back, 7 play recording, 5 copy, 6 profile, 3 block, 8
                    // and 9 contact actions, 10 message, 2 select, 1 delete.
                    if (connected && !callData.isNumberHidden) {
                        menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_lbl_context_menu_call_back), 0));
                    }
                    if (callData.hasRecording) {
                        menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_sip_play_recording_104213), 7));
                    }
                    String peerNumber = callData.getPeerNumber();
                    // For a hidden number, only select and, when online, delete remain.
                    if (!callData.isNumberHidden) {
                        menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_sip_copy_number_85339), 5));
                        boolean hasMessenger = PTApp.getInstance().hasMessenger();
                        String searchTag = PhoneNumberSearch.TAG;
                        // Whether the peer number is in the phone address book decides between
                        // view profile and the two contact-creation options.
                        boolean isKnownContact = PhoneNumberSearch.getContactFromPABByNumber(peerNumber) != null;
                        if (hasMessenger && isKnownContact) {
                            menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_sip_view_profile_94136), 6));
                        }
                        // Blocking, contact creation and messaging all need a number that passes
                        // isPhoneNumber plus a network connection.
                        if (PhoneFormatHelper.isPhoneNumber(peerNumber) && connected) {
                            menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_sip_block_caller_70435), 3));
                            if (hasMessenger && !isKnownContact) {
                                menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_mi_create_new_contact), 8));
                                menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_mi_add_to_existing_contact), 9));
                            }
                            if (PBXAccountManager.getInstance().isSmsEnabled()) {
                                menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_sip_send_message_117773), 10));
                            }
                        }
                    }
                    menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_sip_select_item_61381), 2));
                    // Deletion needs a connection; for a call with a recording, the recording's o
                    // flag can also withhold it.
                    if (connected) {
                        boolean canDelete = true;
                        if (callData.hasRecording) {
                            if (callData.recording != null) {
                                canDelete = callData.recording.o;
                            }
                        }
                        if (canDelete) {
                            menuItems.add(new SipOptionItem(listView.getContext().getString(R.string.zm_sip_delete_item_61381), 1));
                        }
                    }
                    menuAdapter.addItems(menuItems);

                    ArrayList<String> titles = new ArrayList<>();
                    // The dialog title stacks up to three lines: a parked pickup note, the
                    // duration, and for call type 12 the park time.
                    if (callData.isParkedCall()) {
                        titles.add(listView.getContext().getString(R.string.zm_sip_pickup_parked_call_131324));
                    }
                    titles.add(listView.getContext().getString(R.string.zm_sip_name_duration_90945, CommonUtil.formatDuration(callData.duration)));
                    if (callData.callType == 12) {
                        // Park time is start plus duration, scaled by 1000L; e.g. start 100 and
                        // duration 20 give 120000.
                        long parkTime = (callData.startTime + callData.duration) * 1000L;
                        String parkTimeText = TimeFormatUtil.getDate(listView.getContext(), parkTime) + " "
                                + TimeFormatUtil.getTime(listView.getContext(), parkTime);
                        titles.add(listView.getContext().getResources().getString(R.string.zm_sip_park_time_131324, parkTimeText));
                    }
                    String recordId = callData.recordId;
                    // The record id is handed to the parent fragment before the dialog is shown.
                    listView.getParentFragment().setPendingNumber(recordId);

                    Context dialogContext = listView.getContext();
                    AlertDialogBuilder builder = new AlertDialogBuilder(dialogContext);
                    builder.customTitleView = DialogUtils.createListViewDialogTitleView(listView.getContext(), titles, callData.getDisplayName());
                    // The click listener keeps the menu adapter and the row position so the chosen
                    // code can be applied to this record.
                    HistoryActionListener clickListener = new HistoryActionListener(listView, menuAdapter, position);
                    builder.contentType = 2;
                    builder.adapter = menuAdapter;
                    builder.contentType = 2;
                    builder.itemClickListener = clickListener;
                    AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
                    builder.dialog = dialog;
                    dialog.setCancelable(builder.cancelable);
                    DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
                    if (dismissListener != null) {
                        dialog.setOnDismissListener(dismissListener);
                    }
                    // The dialog is kept on the list view, then set to cancel on an outside touch
                    // and shown.
                    listView.y = dialog;
                    dialog.setOnDismissListener(new AccessibilityDismissListener(listView));
                    listView.y.setCanceledOnTouchOutside(true);
                    listView.y.show();
                }
            }

        } else if (R.id.recordingPanel == id && !selectionEnabled) {
            // The recording panel click also reads the position from its tag.
            int position = (Integer) view.getTag();
            if (!LinkRouter.getInstance().isContextMenuBlocked()) {
                PhonePBXHistoryListView listView = (PhonePBXHistoryListView) listener;
                // The list's child index is offset by headers and scrolling; e.g. 1 header,
                // position 5, first visible 3 gives child 3.
                View baseView = listView.getChildAt(listView.getHeaderViewsCount() + position - listView.getFirstVisiblePosition());
                CallRecord callData = getItem(position);
                if (callData != null) {
                    boolean permittedAction = true;
                    // With a recording present, the recording's m flag can block the action.
                    if (callData.hasRecording) {
                        if (callData.recording != null) {
                            permittedAction = callData.recording.m;
                        }
                    }

                    if (permittedAction) {
                        PBXCallHistory group = new PBXCallHistory(callData);
                        // The last argument is true when no usable local file exists.
                        listView.getParentFragment().onCallHistoryItemAction(group, baseView, !isRecordingFilePresent(group.j));
                    }
                }
            }
        }
    }

}
