/*
 * Shows a single-choice list dialog for the attendee chat privilege, preselects the row that
 * matches the current privilege code, and sends the code for the tapped row to the conference
 * status object, recording a tracking event. The "MODE" argument picks one of two row layouts.
 * onCreateDialog and onClickChatSettingType must agree on the same position-to-code table for that
 * layout. The ListItemAdapter is kept on the fragment, so it is cleared and refilled each time the
 * dialog is created again.
 */
package app.meeting.password;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.ArrayList;
import java.util.List;

import app.ui.text.MeetingTextUtils;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;
import app.util.widget.ListItemAdapter;

import us.zoom.androidlib.app.ZMDialogFragment;

public class ChatPrivilegeDialog extends ZMDialogFragment {
   public static final int DEFAULT_ID = 0;
   /**
    * Kept across dialog re-creation; onCreateDialog clears its items before adding the fresh rows.
    */
   public ListItemAdapter<ListItem> chatAdapter;
   /**
    * Privilege code from the "CURRENT_PRIVILEDGE" argument, defaulting to 1 when that key is
    * absent; used only to choose the preselected row.
    */
   public int currentPrivilege;
   /**
    * 0 gives the three- or four-row list and its code table; any other value gives the three-row
    * list handled by the else branches here and in onClickChatSettingType.
    */
   public int chatMode;

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      boolean isDisablePrivateChat = false;
      Context context = this.getActivity();
      Bundle bundle = this.getArguments();
      // With no arguments both fields keep their values; on a fresh instance that is 0 and 0,
      // which reaches the default case below and preselects nothing.
      if (bundle != null) {
         chatMode = bundle.getInt("MODE", 0);
         currentPrivilege = bundle.getInt("CURRENT_PRIVILEDGE", 1);
      }

      List<ListItem> data = new ArrayList();
      int checkItemPos;
      // Row positions here must match onClickChatSettingType: 0 sends code 4, 1 sends 3, 2 sends 5
      // and 3 sends 1.
      if (chatMode == 0) {
         data.add(new ListItem(context.getString(R.string.zm_mi_no_one_65892), null));
         data.add(new ListItem(context.getString(R.string.zm_mi_host_only_11380), null));
         data.add(new ListItem(context.getString(R.string.zm_mi_host_and_public_65892), null));
         CmmConfContext eventStatus = ConfMgr.getInstance().getConfContext();
         // The fourth row exists only when a conference context is available and private chat is
         // not off, so positions 0 to 2 are always present and 3 only sometimes.
         if (eventStatus != null && !eventStatus.isPrivateChatOFF()) {
            data.add(new ListItem(context.getString(R.string.zm_mi_everyone_122046), null));
         }

         checkItemPos = 2;
         isDisablePrivateChat = false;
         // Maps a code back to its row: 4 to 0, 3 to 1, 5 to 2, and 1 to 3 only if the fourth row
         // exists. For example, code 3 selects row 1. Code 2, any unknown code, or code 1 without
         // the fourth row leaves the flag false, and nothing is selected.
         switch(this.currentPrivilege) {
         case 1:
            if (eventStatus != null && !eventStatus.isPrivateChatOFF()) {
               checkItemPos = 3;
               isDisablePrivateChat = true;
            }
            break;
         case 2:
         default:
            break;
         case 3:
            checkItemPos = 1;
            isDisablePrivateChat = true;
            break;
         case 4:
            checkItemPos = 0;
            isDisablePrivateChat = true;
            break;
         case 5:
            checkItemPos = 2;
            isDisablePrivateChat = true;
         }

         // Selection is gated on the flag, so index 3 is read only after the fourth row was added.
         if (isDisablePrivateChat) {
            ListItem item = (ListItem)data.get(checkItemPos);
            item.setSelected(true);
         }
      } else {
         ListItem item = null;
         byte status = 0;
         data.add(new ListItem(context.getString(R.string.zm_mi_no_one_11380), null));
         data.add(new ListItem(context.getString(R.string.zm_webinar_txt_all_panelists), null));
         data.add(new ListItem(context.getString(R.string.zm_mi_panelists_and_attendees_11380), null));
         boolean allowAttendeeChat = ConfMgr.getInstance().isAllowAttendeeChat();
         if (allowAttendeeChat) {
            if (this.currentPrivilege == 2) {
               checkItemPos = 1;
            } else {
               checkItemPos = 2;
            }
         } else {
            checkItemPos = status;
         }

         item = (ListItem)data.get(checkItemPos);
         item.setSelected(true);
      }

      // Clearing the existing list prevents rows from doubling when the fragment builds its dialog
      // again.
      if (this.chatAdapter == null) {
         this.chatAdapter = new ListItemAdapter(this.getActivity(), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247));
      } else {
         this.chatAdapter.items.clear();
      }

      this.chatAdapter.addItems(data);
      this.chatAdapter = this.chatAdapter;
      // Null context keeps the participant title; only a context reporting a webinar switches to
      // the attendee wording.
      int titleRes = R.string.zm_mi_allow_participants_chat_75334;
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null && confContext.isWebinar()) {
         titleRes = R.string.zm_mi_allow_attendees_chat_75334;
      }

      AlertDialogBuilder builder = new AlertDialogBuilder(context);
      if (titleRes > 0) {
         builder.title = builder.context.getString(titleRes);
      } else {
         builder.title = null;
      }
      ListItemAdapter<ListItem> adapter = this.chatAdapter;
      // Passes the tapped list position, which onClickChatSettingType maps through the same table
      // as above.
      DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            ChatPrivilegeDialog.this.onClickChatSettingType(which);
         }
      };
      builder.contentType = 2;
      builder.adapter = adapter;
      builder.contentType = 2;
      builder.itemClickListener = itemListener;
      AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
      builder.dialog = dialog;
      dialog.setCancelable(builder.cancelable);
      DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
      if (dismissListener != null) {
         dialog.setOnDismissListener(dismissListener);
      }
      dialog.setCanceledOnTouchOutside(true);
      return dialog;
   }

   /**
    * Does nothing when there is no conference status object. In mode 0, position 0 sends code 4
    * and records event 53, then returns early. Positions 1, 2 and 3 fall through to the shared
    * tracking call with events 54 to 56.
    */
   private void onClickChatSettingType(int which) {
      ConfMgr confMgr = ConfMgr.getInstance();
      CmmConfStatus confStatus = confMgr.getConfStatusObj();
      if (confStatus != null) {
         int what = 0;
         if (this.chatMode == 0) {
            switch(which) {
            case 0:
               confStatus.changeAttendeeChatPriviledge(4);
               MeetingTextUtils.trackMeetingEventWithIds(53);
               return;
            case 1:
               confStatus.changeAttendeeChatPriviledge(3);
               what = 54;
               break;
            case 2:
               confStatus.changeAttendeeChatPriviledge(5);
               what = 55;
               break;
            case 3:
               confStatus.changeAttendeeChatPriviledge(1);
               what = 56;
               break;
            // An unexpected position changes nothing and records no event.
            default:
               return;
            }
         } else if (which == 0) {
            // Position 0 in the three-row layout never changes the privilege code; it only sends
            // command 117, and only when attendee chat is currently allowed.
            if (confMgr.isAllowAttendeeChat()) {
               confMgr.handleConfCmd(117);
            }

            MeetingTextUtils.trackMeetingEventWithIds(53);
            return;
         } else if (which == 1) {
            // Command 116 is sent first, if needed, so attendee chat is allowed before the
            // privilege code is set.
            if (!confMgr.isAllowAttendeeChat()) {
               confMgr.handleConfCmd(116);
            }

            confStatus.changeAttendeeChatPriviledge(2);
            what = 57;
         } else {
            if (!confMgr.isAllowAttendeeChat()) {
               confMgr.handleConfCmd(116);
            }

            confStatus.changeAttendeeChatPriviledge(1);
            what = 58;
         }

         MeetingTextUtils.trackMeetingEventWithIds(what);
      }

   }

   public ChatPrivilegeDialog() {
      this.setCancelable(true);
   }
}
