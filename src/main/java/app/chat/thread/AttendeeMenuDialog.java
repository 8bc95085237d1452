/*
 * Shows a cancelable menu of host and attendee actions for one meeting or webinar attendee.
 * showAttendeeMenu builds the items into a throwaway list only to count them, and opens the dialog
 * under its class-name tag only when there is at least one. The attendee travels in the arguments
 * Bundle. onCreateDialog attaches an empty adapter, and onResume fills it through refreshItems,
 * which re-reads the attendee from the QA component. The static helpers find this fragment, and
 * any ExpelAttendeeDialog, by tag so they can dismiss or refresh them when that attendee changes.
 */
package app.chat.thread;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ZoomRaiseHandInWebinar;
import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.util.ZMConfUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

import app.conf.events.AppContextHolder;
import app.chat.thread.DowngradeCallback;
import app.meeting.dialogs.ExpelAttendeeDialog;
import app.meeting.ui.feature.MeetingFeatureProvider;
import app.meeting.ui.AttendeeItem;
import app.conf.call.ConfCallUtil;
import app.core.events.UiEvents;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;
import app.util.StringUtil;

public class AttendeeMenuDialog extends ZMDialogFragment {
  /**
   * Log tag used when lowering a hand fails.
   */
  public static final String TAG = AttendeeMenuDialog.class.getSimpleName();
  @Nullable
  public AttendeeMenuAdapter adapter;
  @Nullable
  public AttendeeItem attendeeItem;

  /**
   * Matches by node id through isSameUser instead of plain equality; with no conf status object
   * nothing is dismissed.
   */
  public static void dismissForUserId(@NonNull FragmentManager fragmentManager, long userId) {
    ConfMgr confMgr = ConfMgr.getInstance();
    CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
    if (confStatusObj == null) {
      return;
    }

    AttendeeMenuDialog menuFragment = findMenuFragment(fragmentManager);
    if (menuFragment != null) {
      AttendeeItem attendeeItem = menuFragment.attendeeItem;
      if (attendeeItem != null && confStatusObj.isSameUser(userId, attendeeItem.nodeId)) {
        menuFragment.dismiss();
      }
    }
    // Uses the same class-name tag that expelAttendee shows the dialog under, so an expel
    // confirmation opened from this menu closes with it.
    ExpelAttendeeDialog expelAttendeeDialog =
        (ExpelAttendeeDialog) fragmentManager.findFragmentByTag(ExpelAttendeeDialog.class.getName());
    if (expelAttendeeDialog != null) {
      AttendeeItem attendee = expelAttendeeDialog.attendee;
      if (attendee != null && confStatusObj.isSameUser(userId, attendee.nodeId)) {
        expelAttendeeDialog.dismiss();
      }
    }
  }

  /**
   * Jid variant: it needs no conf status, and the early return keeps an empty jid from matching
   * attendees whose jid is also empty.
   */
  public static void dismissForJid(@NonNull FragmentManager fragmentManager, @NonNull String jid) {
    if (StringUtil.isEmptyOrNull(jid)) {
      return;
    }
    AttendeeMenuDialog menuFragment = findMenuFragment(fragmentManager);
    if (menuFragment != null) {
      AttendeeItem attendeeItem = menuFragment.attendeeItem;
      if (attendeeItem != null && jid.equals(attendeeItem.jid)) {
        menuFragment.dismiss();
      }
    }

    ExpelAttendeeDialog expelAttendeeDialog =
        (ExpelAttendeeDialog) fragmentManager.findFragmentByTag(ExpelAttendeeDialog.class.getName());
    if (expelAttendeeDialog != null) {
      AttendeeItem attendee = expelAttendeeDialog.attendee;
      if (attendee != null && jid.equals(attendee.jid)) {
        expelAttendeeDialog.dismiss();
      }
    }
  }

  /**
   * Keeps an open menu for this user current, rebuilding it while canSendChat holds and closing it
   * otherwise.
   */
  public static void refreshForUserId(@NonNull FragmentManager fragmentManager, long userId) {
    ConfMgr confMgr = ConfMgr.getInstance();
    CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
    if (confStatusObj == null) {
      return;
    }

    AttendeeMenuDialog menuFragment = findMenuFragment(fragmentManager);
    if (menuFragment != null) {
      AttendeeItem attendeeItem = menuFragment.attendeeItem;
      if (attendeeItem != null && confStatusObj.isSameUser(userId, attendeeItem.nodeId)) {
        if (ConfCallUtil.canSendChat()) {
          menuFragment.refreshItems();
        } else {
          menuFragment.dismiss();
        }
      }
    }
  }

  /**
   * Returns null when no menu is showing under the tag that showAttendeeMenu uses.
   */
  @Nullable
  public static AttendeeMenuDialog findMenuFragment(FragmentManager fragmentManager) {
    return (AttendeeMenuDialog) fragmentManager.findFragmentByTag(AttendeeMenuDialog.class.getName());
  }

  /**
   * Returns whether the dialog was shown; for example a selfEntry attendee counts 0 items, so
   * nothing opens and false comes back.
   */
  public static boolean showAttendeeMenu(FragmentManager fragmentManager, AttendeeItem attendeeItem) {
    AppContextHolder ctx = AppContextHolder.getInstance();
    int size = AttendeeMenuAdapter.buildMenuItems(new ArrayList<>(), ctx, attendeeItem);
    if (size > 0) {
      Bundle args = new Bundle();
      // Key read back in onCreateDialog.
      args.putSerializable("conf_attendee_item", attendeeItem);

      AttendeeMenuDialog dialog = new AttendeeMenuDialog();
      dialog.setArguments(args);
      dialog.show(fragmentManager, AttendeeMenuDialog.class.getName());
      return true;
    }
    return false;
  }

  // Rebuilds the menu from the latest attendee data; closes the dialog once nothing is left to show.
  public final void refreshItems() {
    ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
    if (component != null && this.attendeeItem != null) {
      ZoomQABuddy buddy = component.getBuddyByNodeID(this.attendeeItem.nodeId);
      if (buddy != null) {
        // Both the fragment and the adapter get the fresh item, so later clicks and static-helper
        // checks see current data.
        this.attendeeItem = new AttendeeItem(buddy);
        this.adapter.attendee = this.attendeeItem;
      }
    }
    // buildMenuItems only appends, so the old entries are cleared first to avoid duplicates.
    this.adapter.items.clear();
    // Without an activity the list stays empty and the dialog is dismissed below.
    if (this.adapter.activity != null) {
      AttendeeMenuAdapter.buildMenuItems(this.adapter.items, this.adapter.activity, this.adapter.attendee);
    }
    this.adapter.notifyDataSetChanged();
    if (this.adapter.getCount() == 0) {
      dismiss();
    }
  }

  /**
   * Adapter over ListItem actions; each row shows only the label, and the row position serves as
   * the id.
   */
  public static class AttendeeMenuAdapter extends BaseAdapter {
    public ZMActivity activity;
    @NonNull
    public List<ListItem> items = new ArrayList<>();
    public AttendeeItem attendee;

    public AttendeeMenuAdapter(ZMActivity context, AttendeeItem attendeeItem) {
      activity = context;
      attendee = attendeeItem;
    }

    // Action ids: 0 promote, 1 expel, 2 lower hand, 3 chat, 4 allow/forbid talk, 5 mute, 6 rename.
    public static int buildMenuItems(@NonNull List<ListItem> items, @NonNull Context context, @Nullable AttendeeItem attendeeItem) {
      // Each missing prerequisite below returns 0 and leaves the list untouched.
      if (attendeeItem == null) {
        return 0;
      }
      // An attendee's own entry gets no menu.
      if (attendeeItem.selfEntry) {
        return 0;
      }
      CmmUser myself = ConfMgr.getInstance().getMyself();
      if (myself == null) {
        return 0;
      }

      if (ConfMgr.getInstance().isViewOnlyMeeting()) {
        return 0;
      }

      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
        return 0;
      }

      boolean isHost = myself.isHost();
      boolean isCoHost = myself.isCoHost();
      // Talk, mute, lower-hand, promote, rename and expel entries need host or co-host rights;
      // chat does not.
      boolean canCoHost = (isHost || isCoHost);

      if (canCoHost) {
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        // Talk and mute entries appear only in a webinar whose server supports view-only clients,
        // for a selected attendee, with meeting info present and self telephony off.
        if (confContext.isWebinar() && confContext.isMMRSupportViewOnlyClient()
            && attendeeItem.selected && meetingItem != null && !meetingItem.getIsSelfTelephonyOn()) {
          // Active attendees get mute or unmute (skipped when role is 2) plus forbid talk;
          // inactive ones get only allow talk.
          if (attendeeItem.active) {
            if (attendeeItem.role != 2L) {
              // The label follows the audio state: mute while audio is enabled, unmute otherwise.
              items.add(new ListItem(5, context.getResources().getString(attendeeItem.audioEnabled ?
                  R.string.zm_mi_mute : R.string.zm_mi_unmute)));
            }
            items.add(new ListItem(4, context.getString(R.string.zm_mi_forbid_talk_15294)));
          } else {
            items.add(new ListItem(4, context.getString(R.string.zm_mi_allow_talk_15294)));
          }

        }
        // Lower hand is offered only while this attendee's hand is raised.
        if (ConfCallUtil.isHandRaised(attendeeItem.jid)) {
          items.add(new ListItem(2, context.getString(R.string.zm_btn_lower_hand)));
        }
      }

      // Chat is offered to any non-telephone attendee while both meeting chat and private chat are
      // on.
      if (!confContext.isChatOff() && !confContext.isPrivateChatOFF()
          && !attendeeItem.telephone) {
        items.add(new ListItem(3, context.getString(R.string.zm_mi_chat)));
      }
      // Example: a host viewing a non-telephone attendee in a non-webinar meeting with chat on and
      // no raised hand gets chat, promote, rename and expel, so 4 is returned.
      if (canCoHost) {
        if (!attendeeItem.telephone) {
          ListItem promotePanelist = new ListItem(0,
              context.getString(R.string.zm_webinar_mi_promote_to_panelist));
          Objects.requireNonNull(MeetingFeatureProvider.getInstance());
          items.add(promotePanelist);
        }
        items.add(new ListItem(6,
            context.getString(R.string.zm_btn_rename)));
        items.add(new ListItem(1, context.getString(R.string.zm_mi_expel)));
      }
      // Counts the whole list, so callers pass a new or cleared list.
      return items.size();
    }

    @Override
    public int getCount() {
      return this.items.size();
    }

    @Override
    public Object getItem(int position) {
      return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Position doubles as the id because items carry no separate key.
      return position;
    }

    @Nullable
    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
      // Reuses a recycled row when one is given and inflates only otherwise.
      if (convertView == null) {
        convertView = View.inflate(this.activity, R.layout.zm_menu_item, null);
      }
      ImageView imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);
      TextView txtLabel = (TextView) convertView.findViewById(R.id.txtLabel);
      View checkView = convertView.findViewById(R.id.check);

      ListItem item = this.items.get(position);
      txtLabel.setText(item.getLabel());

      // Icon and check mark are always hidden, leaving just the label.
      imgIcon.setVisibility(View.GONE);
      checkView.setVisibility(View.GONE);

      return convertView;
    }
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    if (args == null) {
      // Without arguments an empty dialog is returned; onResume then finds no attendee and
      // dismisses.
      return createEmptyDialog();
    }

    this.attendeeItem = (AttendeeItem) args.getSerializable("conf_attendee_item");
    // A missing attendee yields a bare dialog with no menu.
    if (this.attendeeItem == null) {
      AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
      return builder.create();
    }

    // The adapter starts with no items; onResume calls refreshItems to fill it.
    this.adapter = new AttendeeMenuAdapter((ZMActivity) getActivity(), this.attendeeItem);

    AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
    builder.setTheme(R.style.ZMDialog_Material)
        .setTitle(0)
        .setCustomTitle(
            DialogUtils.createAvatarDialogTitleView(getActivity(), this.attendeeItem.name, null))
        .setAdapter(this.adapter, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // which indexes the adapter's current items, which refreshItems may have rebuilt since
            // the dialog opened.
            AttendeeMenuAdapter adapter = AttendeeMenuDialog.this.adapter;
            ListItem listItem = adapter.items.get(which);
            // attendeeItem is the fragment's field, so it reflects the latest refresh.
            if (attendeeItem != null) {
              int action = listItem.getAction();
              if (action == 0) {
                AttendeeMenuDialog.this.promoteAttendeeToWebinarPanelist(attendeeItem);
              } else if (action == 1) {
                AttendeeMenuDialog.this.expelAttendee(attendeeItem);
              } else if (action == 2) {
                AttendeeMenuDialog.this.lowerItemHand(attendeeItem);
              } else if (action == 3) {
                FragmentActivity activity = AttendeeMenuDialog.this.getActivity();
                if (activity instanceof ZMActivity) {
                  PrivateChatHelper.startPrivateChat((ZMActivity) activity, 0, attendeeItem);
                }
              } else if (action == 4) {
                ZoomQABuddy buddyByNodeId = ZMConfUtil.getZoomQABuddyByNodeId(attendeeItem.nodeId);
                if (buddyByNodeId != null) {
                  // Sends command 29 when the buddy can currently talk and 28 otherwise.
                  ConfMgr.getInstance().handleUserCmd(buddyByNodeId.isAttendeeCanTalk() ? 29 : 28,
                      attendeeItem.nodeId);
                }
              } else if (action == 5) {
                long j = attendeeItem.nodeId;
                CmmUser userById = ConfMgr.getInstance().getUserById(j);
                if (userById != null && userById.getAudioStatusObj() != null) {
                  // Sends command 48 when the user is muted and 47 otherwise.
                  ConfMgr.getInstance().handleUserCmd(
                      userById.getAudioStatusObj().getIsMuted() ? 48 : 47, j);
                }
              } else if (action == 6) {
                renameAttendee(attendeeItem);
              }
            }
          }
        });
    AlertDialog2 dialog = builder.create();
    // Touching outside the dialog also closes it.
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  /**
   * Opens ScreenNameDialog with the attendee's jid and type 2; attendees without a jid, or a
   * fragment with no manager, are skipped.
   */
  private void renameAttendee(@NonNull AttendeeItem attendee) {
    String jid = attendee.jid;
    if (StringUtil.isEmptyOrNull(jid)) return;

    FragmentManager fm = getFragmentManager();
    if (fm == null) return;

    ScreenNameDialog dialog = new ScreenNameDialog();
    Bundle args = new Bundle();
    args.putString("userJid", jid);
    args.putInt("type", 2);
    dialog.setArguments(args);
    dialog.show(fm, ScreenNameDialog.class.getName());
  }

  /**
   * Hands the item, wrapped as a PromoteOrDowngradeItem with 1, to the first of PromoteDialog,
   * AttendeeDowngradeDialog's callback or SessionFragment's callback that is found; if none is
   * found, nothing happens.
   */
  private void promoteAttendeeToWebinarPanelist(@Nullable AttendeeItem item) {
    FragmentActivity activity = (ZMActivity) getActivity();
    if (activity != null) {
      PromoteDialogBase dialog = (PromoteDialog) activity.getSupportFragmentManager()
          .findFragmentByTag(PromoteDialog.class.getName());
      if (dialog != null) {
        dialog.promoteAttendee(item);
      } else {
        AttendeeDowngradeDialog dialog1 = (AttendeeDowngradeDialog) activity.getSupportFragmentManager()
            .findFragmentByTag(AttendeeDowngradeDialog.class.getName());
        PromoteOrDowngradeItem promoted = new PromoteOrDowngradeItem(item, 1);
        if (dialog1 != null) {
          DowngradeCallback downgrade = dialog1.downgradeCallback;
          if (downgrade == null) {
            return;
          }
          downgrade.onPromoteOrDowngrade(promoted);
          return;
        }
        SessionFragment sess = (SessionFragment) activity.getSupportFragmentManager()
            .findFragmentByTag(SessionFragment.class.getName());
        if (sess != null) {
          DowngradeCallback downgrade2 = sess.downgradeCallback;
          if (downgrade2 == null) {
            return;
          }
          downgrade2.onPromoteOrDowngrade(promoted);
        }
      }
    }
  }

  /**
   * Shows the expel confirmation under the tag that the static dismiss helpers look up, then
   * reports it through UiEvents.
   */
  private void expelAttendee(@Nullable AttendeeItem item) {
    FragmentActivity activity = this.getActivity();
    if (activity != null && item != null) {
      FragmentActivity zmActivity = (ZMActivity) activity;
      ExpelAttendeeDialog dialog = new ExpelAttendeeDialog();
      Bundle args = new Bundle();
      args.putSerializable("attendee_item", item);
      dialog.setArguments(args);
      dialog.show(zmActivity.getSupportFragmentManager(), ExpelAttendeeDialog.class.getName());
      UiEvents.onExpelDialogShown();
    }
  }

  /**
   * Cancelable by back press as well as outside touch.
   */
  public AttendeeMenuDialog() {
    setCancelable(true);
  }

  /**
   * Failures of the raise-hand API, or its absence, are only logged.
   */
  private void lowerItemHand(@Nullable AttendeeItem item) {
    ZoomRaiseHandInWebinar raiseHandObj = ConfMgr.getInstance().getRaiseHandAPIObj();
    if (raiseHandObj != null) {
      if (!raiseHandObj.lowerHand(item.jid)) {
        ZMLog.i(TAG, "lower item hand  is failed");
      }
    } else {
      ZMLog.i(TAG, "get RaiseHand APIObj failed");
    }
  }

  /**
   * Runs on every resume so the menu reflects attendee changes made while paused, and closes when
   * no attendee was loaded.
   */
  @Override
  public void onResume() {
    super.onResume();

    if (this.attendeeItem != null) {
      this.refreshItems();
    } else {
      this.dismiss();
    }
  }
}
