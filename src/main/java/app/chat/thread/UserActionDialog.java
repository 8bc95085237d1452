/*
 * Shows a menu of actions for one meeting participant and runs the chosen action against the
 * conference manager. showForUser first builds the actions into a scratch list and shows the
 * dialog only if at least one applies. onCreateDialog reads the user id from the arguments and
 * builds a UserActionAdapter and an avatar title, and onResume rebuilds the list through
 * refreshItems. buildActions picks ActionItems from the local user's role, the target's state and
 * meeting settings, and onActionSelected maps the clicked item's type to a conference command or a
 * follow-up dialog. Static helpers find the open dialog by its class-name tag so they can refresh
 * or dismiss it when a user's state changes.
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
import com.zipow.videobox.confapp.CmmUserList;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.conf.events.AppContextHolder;
import app.meeting.ui.feature.MeetingFeatureProvider;
import app.meeting.dialogs.ConfActionDialogs;
import app.meeting.dialogs.RenameDialogHelper;
import app.conf.call.ConfCallUtil;
import app.ui.text.MeetingTextUtils;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Dialog fragment for a single target user. The arguments key "userId" carries the id across
 * recreation, and every lookup uses the class name as the fragment tag.
 */
public class UserActionDialog extends ZMDialogFragment {

    /**
     * Null until onCreateDialog finds the target user. It is built once per dialog and then
     * refreshed in place.
     */
    @Nullable
    public UserActionAdapter adapter;

    /**
     * 0 means there is no valid target. It is set in onCreateDialog from the arguments and reset
     * to 0 when the user is not found. onResume dismisses the dialog on 0, and the static helpers
     * compare incoming ids against this value.
     */
    public long targetUserId = 0L;

    /**
     * Dismiss dialogs of the given user.
     *
     * <p>This methods works with {@link FragmentManager#findFragmentByTag(String)}, so ensure dialogs
     * are attached.
     */
    public static void dismissForUser(@NonNull FragmentManager fm, long userId) {
        // Without a conference status object, user ids cannot be compared, so nothing is
        // dismissed.
        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        if (status == null) {
            return;
        }

        // Each of the four dialog kinds is checked on its own, and a kind not attached under its
        // class-name tag is skipped. Matching goes through isSameUser rather than ==, so the
        // conference status decides whether two ids denote the same participant.
        UserActionDialog dialog1 = findDialog(fm);
        if (dialog1 != null) {
            if (status.isSameUser(userId, dialog1.targetUserId)) {
                dialog1.dismiss();
            }
        }

        // The cast relies on MakeHostDialog being shown with its own class name as the tag, as the
        // MAKE_HOST branch of onActionSelected does. The expel and co-host dialogs below are
        // paired with their branches the same way.
        MakeHostDialog dialog2 = (MakeHostDialog) fm.findFragmentByTag(MakeHostDialog.class.getName());
        if (dialog2 != null) {
            if (status.isSameUser(userId, dialog2.targetUserId)) {
                dialog2.dismiss();
            }
        }

        ExpelDialog dialog3 = (ExpelDialog) fm.findFragmentByTag(ExpelDialog.class.getName());
        if (dialog3 != null) {
            if (status.isSameUser(userId, dialog3.targetUserId)) {
                dialog3.dismiss();
            }
        }

        AssignCoHostDialog dialog4 = (AssignCoHostDialog) fm.findFragmentByTag(AssignCoHostDialog.class.getName());
        if (dialog4 != null) {
            if (status.isSameUser(userId, dialog4.targetUserId)) {
                dialog4.dismiss();
            }
        }
    }

    /**
     * @return null if there is no dialog.
     */
    @Nullable
    public static UserActionDialog findDialog(FragmentManager fm) {
        // This tag must match the one passed to show in showForUser. With a different tag, every
        // static helper here would find no dialog.
        return (UserActionDialog) fm.findFragmentByTag(UserActionDialog.class.getName());
    }

    /** Refresh dialog if it is opened and a conference is active. */
    public static void refreshIfConfActive(@NonNull FragmentManager fm) {
        UserActionDialog dialog = findDialog(fm);
        if (dialog == null) return;

        // The dialog lookup comes first, then the conference check. If either is missing, nothing
        // is refreshed.
        if (ConfMgr.getInstance().getConfStatusObj() == null) {
            return;
        }

        dialog.refreshItems();
    }

    /** Refresh dialog if it is opened. */
    public static void refreshForUser(@NonNull FragmentManager fm, long userId) {
        UserActionDialog dialog = findDialog(fm);
        if (dialog == null) {
            return;
        }

        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        if (status == null) {
            return;
        }

        // Only a dialog open for the same participant is rebuilt. A change to any other user
        // leaves it untouched.
        if (status.isSameUser(userId, dialog.targetUserId)) {
            dialog.refreshItems();
        }
    }

    /**
     * Show the dialog.
     *
     * @param userId The target user.
     * @return false means that there is no action available for that user.
     */
    public static boolean showForUser(FragmentManager fm, long userId) {
        // The holder is passed to buildActions as the Context for loading the action labels.
        AppContextHolder context = AppContextHolder.getInstance();
        List<ActionItem> items = new ArrayList<>();
        // The actions are built here only to count them, and the dialog builds its own list again
        // in onResume. A result of 0 covers both a target with no applicable action and a missing
        // conference context, status, target or local user, because buildActions returns 0 in each
        // of those cases.
        if (UserActionAdapter.buildActions(items, context, userId) <= 0) {
            return false;
        }

        Bundle args = new Bundle();
        // "userId" is the only argument. onCreateDialog and onActionSelected read it back under
        // the same key.
        args.putLong("userId", userId);
        UserActionDialog dialog = new UserActionDialog();
        dialog.setArguments(args);
        dialog.show(fm, UserActionDialog.class.getName());

        return true;
    }

    public UserActionDialog() {
        super();

        // Together with setCanceledOnTouchOutside in onCreateDialog, both the back press and a tap
        // outside close the menu.
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateDialog leaves targetUserId at 0 when the arguments are missing or the user has
        // already left, so a nonzero value means the adapter exists. refreshItems then rebuilds
        // the list, which also picks up changes that happened while the dialog was paused.
        if (targetUserId != 0) {
            refreshItems();
        } else {
            dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // NOTE: The user is from the argument.
        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }

        // getLong returns 0 when the key is absent, and onResume then dismisses the dialog.
        targetUserId = args.getLong("userId");
        ConfMgr mgr = ConfMgr.getInstance();
        CmmUser user = mgr.getUserById(targetUserId);
        if (user == null) {
            // The user have left, just dismiss.
            targetUserId = 0L;
            // A blank dialog is still returned because onCreateDialog is annotated NonNull.
            // Resetting targetUserId makes onResume dismiss it at once.
            return new AlertDialogBuilder(getActivity()).create();
        }

        adapter = new UserActionAdapter((ZMActivity) getActivity(), targetUserId);
        // Declared as Object because it holds either a boxed drawable resource id or a picture
        // path string.
        Object iconSource;
        // Determine icon to display.
        if (user.isPureCallInUser()) {
            // Display a green phone icon.
            iconSource = R.drawable.avatar_phone_green;
        } else if (user.isH323User()) {
            iconSource = R.drawable.zm_h323_avatar;
        } else {
            // Other users show their small picture, loaded from its path.
            iconSource = user.getSmallPicPath();
        }
        // Create custom title view.
        View customTitle = DialogUtils.createAvatarDialogTitleView(
                getActivity(), user.getScreenName(), iconSource);

        // The list click hands over the row position, which onActionSelected uses as an index into
        // adapter.items.
        AlertDialog2 dialog = new AlertDialogBuilder(getActivity())
                .setCustomTitle(customTitle)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onActionSelected(which);
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * which is the clicked row's position in adapter.items; refresh keeps the list and the
     * displayed rows in step through notifyDataSetChanged. The user id is read from the arguments,
     * not from targetUserId.
     */
    public final void onActionSelected(int which) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        long userId = args.getLong("userId");
        ConfMgr cmmConfMgr = ConfMgr.getInstance();

        ActionItem item = adapter.items.get(which);
        if (item == null) {
            return;
        }

        // Several cases re-read live user state instead of trusting the label that was shown, so
        // the command sent fits the state at click time.
        switch (item.type) {
            case UserActionAdapter.MERGE_VIDEO:
                // Merge video
                MergeDialogHelper.showMergeDialog(getActivity(), 1, userId);
                break;

            case UserActionAdapter.MERGE_AUDIO:
                // Merge audio
                MergeDialogHelper.showMergeDialog(getActivity(), 2, userId);
                break;

            case UserActionAdapter.UNMERGE_USER:
                // unmerge user audio
                if (ConfCallUtil.isMyselfById(userId)) {
                    RenameDialogHelper.showDialog(getFragmentManager(), userId, "");
                } else {
                    CmmUser user1 = cmmConfMgr.getUserById(userId);
                    if (user1 != null) {
                        String originalRenameString = user1.getScreenName();
                        RenameDialogHelper.showDialog(getFragmentManager(), userId, originalRenameString);
                    }
                }
                break;

            case UserActionAdapter.CHAT:
                // When the stored preference "sdk_no_chat" is true, the row does nothing. It
                // defaults to false when unset.
                if (PreferenceUtil.readBooleanValue("sdk_no_chat", false)) {
                    break;
                }

                ZMActivity activity1 = (ZMActivity) getActivity();
                if (activity1 == null) {
                    break;
                }

                ConfCallUtil.openPrivateChat(activity1, userId);
                break;

            case UserActionAdapter.MUTE: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                if (user == null) {
                    break;
                }
                ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
                if (audioStatus == null) {
                    break;
                }
                // The command is chosen from the mute state at click time: a muted user gets one
                // code and an unmuted user the other. This matches the Unmute or Mute label that
                // buildActions chose from the same flag.
                if (audioStatus.getIsMuted()) {
                    ConfMgr.getInstance().handleUserCmd(48, userId);
                } else {
                    ConfMgr.getInstance().handleUserCmd(47, userId);
                }
                break;
            }
            case UserActionAdapter.ENTER_SILENT_MODE: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                // Entering silent mode is skipped if the user is already silent, and leaving it
                // (below) is skipped if they are not. A repeated click therefore sends nothing
                // extra.
                if (user == null || user.inSilentMode()) {
                    break;
                }
                cmmConfMgr.handleUserCmd(42, userId);
                break;
            }
            case UserActionAdapter.LEAVE_SILENT_MODE: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                if (user == null || !user.inSilentMode()) {
                    break;
                }
                cmmConfMgr.handleUserCmd(43, userId);
                break;
            }
            case UserActionAdapter.RAISE_HAND: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                // A hand that is already raised is not raised again.
                if (user == null || user.getRaiseHandState()) {
                    break;
                }

                ZMActivity zmActivity = (ZMActivity) getActivity();
                if (zmActivity == null) {
                    break;
                }

                // For the local user, tryRaiseHand is tried first. If it returns false, a
                // ConfActionDialogs dialog is shown instead and the raise-hand command is not
                // sent.
                if (ConfCallUtil.isMyselfById(userId)
                        && !ConfCallUtil.tryRaiseHand(zmActivity, null)) {
                    ConfActionDialogs.showDialog(zmActivity, userId);
                    break;
                }

                cmmConfMgr.handleUserCmd(36, userId);
                break;
            }
            case UserActionAdapter.LOWER_HAND: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                if (user == null) {
                    break;
                }
                // The lower-hand command is sent only while the hand is raised.
                if (user.getRaiseHandState()) {
                    cmmConfMgr.handleUserCmd(37, userId);
                }
                break;
            }
            case UserActionAdapter.EXPEL: {
                FragmentActivity act = getActivity();
                if (act == null) {
                    break;
                }
                ZMActivity zmAct = (ZMActivity) act;

                // Shown under its class-name tag so that dismissForUser can find and close it.
                ExpelDialog dialog = new ExpelDialog();
                Bundle args1 = new Bundle();
                args1.putLong("userId", userId);
                dialog.setArguments(args1);
                dialog.show(zmAct.getSupportFragmentManager(), ExpelDialog.class.getName());

                // The tracking call runs as soon as the expel dialog is shown, before anything is
                // confirmed in it.
                MeetingTextUtils.trackMeetingEndEvent();
                break;
            }
            case UserActionAdapter.MAKE_HOST: {
                FragmentActivity act = getActivity();
                if (act == null) {
                    break;
                }
                ZMActivity zmAct = (ZMActivity) act;
                MakeHostDialog dialog = new MakeHostDialog();
                Bundle args1 = new Bundle();
                args1.putLong("userId", userId);
                dialog.setArguments(args1);
                // Uses the class-name tag that dismissForUser looks up.
                dialog.show(zmAct.getSupportFragmentManager(), MakeHostDialog.class.getName());
                break;
            }
            case UserActionAdapter.ALLOW_RECORD: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                if (user == null) {
                    break;
                }
                // This is a toggle: a user who can record gets one command and a user who cannot
                // gets the other. The label was chosen as Disallow or Allow from the same
                // canRecord flag, which is why both rows share the ALLOW_RECORD type.
                if (user.canRecord()) {
                    cmmConfMgr.handleUserCmd(33, userId);
                } else {
                    cmmConfMgr.handleUserCmd(32, userId);
                }
                break;
            }
            case UserActionAdapter.HOST_SPOTLIGHT_VIDEO: {
                VideoSessionMgr videoObj = cmmConfMgr.getVideoObj();
                if (videoObj != null) {
                    // true turns lead mode on for this user, and the next case passes false to
                    // turn it off. Without a video session object, nothing happens.
                    videoObj.setLeadShipMode(true, userId);
                }
                break;
            }
            case UserActionAdapter.HOST_CANCEL_SPOTLIGHT_VIDEO: {
                VideoSessionMgr videoObj = cmmConfMgr.getVideoObj();
                if (videoObj != null) {
                    videoObj.setLeadShipMode(false, userId);
                }
                break;
            }
            case UserActionAdapter.HOST_REQUEST_FECC_CONTROL: {
                VideoSessionMgr videoObj = cmmConfMgr.getVideoObj();
                if (videoObj != null) {
                    // Requesting and giving up camera control differ only in the FECC command code
                    // sent with the same user id.
                    videoObj.handleFECCCmd(11, userId);
                }
                break;
            }
            case UserActionAdapter.HOST_GIVEUP_FECC_CONTROL: {
                VideoSessionMgr videoObj = cmmConfMgr.getVideoObj();
                if (videoObj != null) {
                    videoObj.handleFECCCmd(14, userId);
                }
                break;
            }
            case UserActionAdapter.HOST_VIDEO_STOP: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                // Re-checks videoCanMuteByHost at click time, the same condition buildActions used
                // to show the row.
                if (user == null || !user.videoCanMuteByHost()) {
                    break;
                }
                cmmConfMgr.handleUserCmd(62, userId);
                break;
            }
            case UserActionAdapter.HOST_RENAME_USER: {
                FragmentManager fm1 = getFragmentManager();
                if (fm1 == null) {
                    break;
                }

                // Shown through this fragment's own manager, with an integer type of 1 in its
                // arguments. dismissForUser does not look for this dialog.
                ScreenNameDialog dialog = new ScreenNameDialog();
                Bundle args1 = new Bundle();
                args1.putLong("userId", userId);
                args1.putInt("type", 1);
                dialog.setArguments(args1);
                dialog.show(fm1, ScreenNameDialog.class.getName());
                break;
            }
            case UserActionAdapter.ASSIGN_COHOST: {
                FragmentActivity act = getActivity();
                if (act == null) {
                    break;
                }
                ZMActivity zmAct = (ZMActivity) act;

                AssignCoHostDialog dialog = new AssignCoHostDialog();
                Bundle args1 = new Bundle();
                args1.putLong("userId", userId);
                dialog.setArguments(args1);
                // Uses the class-name tag that dismissForUser looks up.
                dialog.show(zmAct.getSupportFragmentManager(), AssignCoHostDialog.class.getName());
                break;
            }
            case UserActionAdapter.WITHDRAW_COHOST: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                // Nothing is sent unless the user is still a co-host.
                if (user == null || !user.isCoHost()) {
                    break;
                }
                cmmConfMgr.handleUserCmd(45, userId);
                break;
            }
            case UserActionAdapter.TOGGLE_ATTENDEE_CHAT: {
                // Flips a meeting-wide setting: the conference command depends on whether attendee
                // chat is currently allowed, and no user id is passed.
                cmmConfMgr.handleConfCmd(cmmConfMgr.isAllowAttendeeChat() ? 117 : 116);
                break;
            }
            case UserActionAdapter.DOWNGRADE_TO_ATTENDEE: {
                FragmentManager fm = getFragmentManager();
                if (fm == null) {
                    break;
                }

                // A SessionFragment takes priority, and its downgradeCallback receives the item.
                // An attached AttendeeDowngradeDialog's callback is used only when there is no
                // SessionFragment. If neither exists, or getPromoteAttendeeItem returns null, the
                // click does nothing.
                SessionFragment sf = SessionFragment.findInstance(fm);

                FragmentManager fm2 = getFragmentManager();
                AttendeeDowngradeDialog dialog = (AttendeeDowngradeDialog) fm2
                        .findFragmentByTag(AttendeeDowngradeDialog.class.getName());

                //	1: attendee, 2 : panelist
                PromoteOrDowngradeItem item1 = PromoteOrDowngradeItem.getPromoteAttendeeItem(userId, 2);
                if (item1 != null) {
                    if (sf != null) {
                        DowngradeCallback downgradeCallback = sf.downgradeCallback;
                        if (downgradeCallback != null) {
                            downgradeCallback.onPromoteOrDowngrade(item1);
                        }
                    } else if (dialog != null) {
                        DowngradeCallback downgradeCallback = dialog.downgradeCallback;
                        if (downgradeCallback != null) {
                            downgradeCallback.onPromoteOrDowngrade(item1);
                        }
                    }
                }
                break;
            }
            case UserActionAdapter.HOST_VIDEO_ALLOW_TO_START_VIDEO: {
                CmmUser user = cmmConfMgr.getUserById(userId);
                // Mirrors the condition for showing the row: asking the user to start video needs
                // videoCanUnmuteByHost at click time.
                if (user == null || !user.videoCanUnmuteByHost()) {
                    break;
                }

                cmmConfMgr.handleUserCmd(63, userId);
                break;
            }
            case UserActionAdapter.ASSIGN_CC_TYPER: {
                // Assign and disassign send their commands without re-checking canEditCC. They
                // rely on the label chosen in buildActions.
                cmmConfMgr.handleUserCmd(34, userId);
                break;
            }
            case UserActionAdapter.DISASSIGN_CC_TYPER: {
                cmmConfMgr.handleUserCmd(35, userId);
                break;
            }
            case UserActionAdapter.HOST_STOP_AUDIO_SHARE: {
                ShareSessionMgr shareObj = cmmConfMgr.getShareObj();
                if (shareObj != null) {
                    // The user stopped is whoever the share object reports as sharing computer
                    // audio right now, not this dialog's userId. buildActions shows the row only
                    // when the two are the same user.
                    shareObj.requestToStopPureComputerAudioShare(shareObj.getPureComputerAudioSharingUserID());
                }
                break;
            }
            // Unknown types are ignored.
            default:
                break;
        }
    }

    /**
     * Rebuilds the list from live state. When no action applies any more, for example because the
     * target left and buildActions returned 0, the dialog closes instead of showing an empty menu.
     */
    public void refreshItems() {
        adapter.refresh();
        if (adapter.getCount() == 0) {
            dismiss();
        }
    }

    /**
     * List adapter over the ActionItems for one target. items is filled by buildActions and read
     * by position in onActionSelected, so it sets both the display order and the click dispatch.
     */
    public static class UserActionAdapter extends BaseAdapter {
        public ZMActivity activity;

        public long userId = 0L;

        @NonNull
        public List<ActionItem> items = new ArrayList<>();

        public UserActionAdapter(ZMActivity activity, long userId) {
            super();
            this.activity = activity;
            this.userId = userId;
        }

        /**
         * The list is cleared first because buildActions appends and returns the list's total
         * size; without the clear, old rows would repeat. With a null activity the list stays
         * empty, and refreshItems then dismisses the dialog.
         */
        void refresh() {
            items.clear();
            if (activity != null) {
                UserActionAdapter.buildActions(items, activity, userId);
            }
            // Makes the dialog's list re-query getCount and getView, so the rows match the new
            // items.
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids are not stable across a refresh.
            return position;
        }

        @Nullable
        @Override
        public View getView(int position, @Nullable View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Rows are recycled through convertView, and a new row is inflated only when none
                // is offered.
                view = View.inflate(activity, R.layout.zm_dialog_list_item, null);
            }
            ImageView icon = view.findViewById(R.id.imgIcon);
            TextView label = view.findViewById(R.id.txtLabel);
            View check = view.findViewById(R.id.check);
            ActionItem item = items.get(position);
            label.setText(item.label);
            // The icon and check mark are hidden on every bind, so a recycled row never keeps its
            // earlier visibility. Only the label text is shown.
            icon.setVisibility(View.GONE);
            check.setVisibility(View.GONE);
            return view;
        }

        /**
         * Builds a list of actions for an attendee user in the meeting.
         * <p>
         * Actions are added based on the role of the current user and whether the target user is the current user.
         * Certain conditions such as meeting settings, user roles, and permissions are used to determine which actions are included.
         *
         * @param items  The list to which action items will be added.
         * @param context  The context used to load the action labels.
         * @param attendeeUserId  The ID of the attendee user for whom the actions are being built.
         * @return The total number of action items in the list.
         */
        public static int buildActions(@NonNull List<ActionItem> items, @NonNull Context context, long attendeeUserId) {
            // If the conference context, status, target or local user is missing, the build ends
            // with 0 and adds nothing.
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext == null) return 0;

            CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
            if (status == null) return 0;

            CmmUser attendeeUser = ConfMgr.getInstance().getUserById(attendeeUserId);
            if (attendeeUser == null) return 0;

            CmmUser currentUser = ConfMgr.getInstance().getMyself();
            if (currentUser == null) return 0;

            // Both flags stay false unless the meeting supports silent mode and the target has
            // capability bit 8. For example, capability 0b1000 & 8 = 8 passes, while 0b0111 & 8 =
            // 0 fails, and the target is then treated as not silent even if it is.
            boolean allowPutInSilent = false;
            boolean silent = false;
            // Capability bit 8: the client supports silent mode
            if (confContext.isMeetingSupportSilentMode() && (attendeeUser.getClientCapability() & 8) != 0) {
                allowPutInSilent = true;
                silent = attendeeUser.inSilentMode();
            }

            // region Case: Target user is myself
            if (status.isMyself(attendeeUserId)) {
                // A raised hand always offers Lower. Raise is offered only to users who are
                // neither host nor BO moderator, and never in a webinar.
                if (attendeeUser.getRaiseHandState()) {
                    // Lower Hand
                    items.add(new ActionItem(LOWER_HAND, context.getResources().getString(R.string.zm_btn_lower_hand)));
                } else if (!attendeeUser.isHost() && !attendeeUser.isBOModerator() && !confContext.isWebinar()) {
                    // Raise Hand (Attendee)
                    items.add(new ActionItem(RAISE_HAND, context.getResources().getString(R.string.zm_btn_raise_hand)));
                }

                if (attendeeUser.isHost() || attendeeUser.isCoHost() || attendeeUser.isBOModerator() || ConfCallUtil.isAllowParticipantRename()) {
                    // Add Rename action (Attendees Only if permitted)
                    items.add(new ActionItem(HOST_RENAME_USER, context.getResources().getString(R.string.zm_btn_rename)));
                }

                // Spotlighting oneself needs host or co-host and no BO moderator role. With more
                // than two clients not on hold (say 3), the row is Unspotlight when already the
                // lead, else Spotlight only while sending video. With 2 clients, neither row
                // appears.
                if ((attendeeUser.isHost() || attendeeUser.isCoHost()) && !attendeeUser.isBOModerator()) {
                    ConfAppProtos.CmmVideoStatus videoStatusObj = attendeeUser.getVideoStatusObj();
                    boolean sending = videoStatusObj != null && videoStatusObj.getIsSending();
                    if (ConfMgr.getInstance().getClientWithoutOnHoldUserCount(true) > 2) {
                        VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
                        if (videoObj != null) {
                            if (videoObj.isLeaderofLeadMode(attendeeUser.getNodeId())) {
                                items.add(new ActionItem(HOST_CANCEL_SPOTLIGHT_VIDEO, context.getResources().getString(R.string.zm_mi_unspotlight_video)));
                            } else if (sending) {
                                items.add(new ActionItem(HOST_SPOTLIGHT_VIDEO, context.getResources().getString(R.string.zm_mi_spotlight_video)));
                            }
                        }
                    }
                }

                // Merging and separating audio are never offered inside a breakout meeting.
                // Because of the if/else, Merge wins over Separate when both could apply.
                if (!ConfCallUtil.isInBOMeeting()) {
                    CmmUserList userList = ConfMgr.getInstance().getUserList();
                    if (confContext.isBindTelephoneUserEnable() && attendeeUser.isHostCoHost() &&
                            attendeeUser.isNoAudioClientUser() && userList != null && userList.hasPureCallInUser()) {
                        // Merge Audio
                        items.add(new ActionItem(MERGE_AUDIO, context.getResources().getString(R.string.zm_mi_merge_audio_116180)));
                    } else if (confContext.isUnbindTelephoneUserEnable() && attendeeUser.isHostCoHost() &&
                            attendeeUser.isBoundTelClientUser()) {
                        // Separate Audio
                        items.add(new ActionItem(UNMERGE_USER, context.getResources().getString(R.string.zm_mi_separate_audio_116180)));
                    }
                }
            }
            // endregion
            // region Case: Current User is Host, Co-host or BO moderator
            else if (currentUser.isHost() || currentUser.isCoHost() || currentUser.isBOModerator()) {
                // For a silent target, the host gets only Expel and Leave silent mode, in that
                // order, and every other action is skipped.
                if (silent) {
                    items.add(new ActionItem(EXPEL, context.getResources().getString(R.string.zm_mi_expel)));
                    items.add(new ActionItem(LEAVE_SILENT_MODE, context.getResources().getString(R.string.zm_mi_leave_silent_mode)));
                } else {
                    // Here isHost and isBOModerator describe the local user's roles, read from the
                    // status object, not the target's.
                    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                    boolean isHost = false;
                    boolean isBOModerator = false;
                    if (confStatus != null) {
                        isHost = confStatus.isHost();
                        isBOModerator = confStatus.isBOModerator();
                    }

                    if (attendeeUser.getRaiseHandState()) {
                        items.add(new ActionItem(LOWER_HAND, context.getResources().getString(R.string.zm_btn_lower_hand)));
                    }

                    ConfAppProtos.CmmAudioStatus audioStatus = attendeeUser.getAudioStatusObj();
                    // Targets whose audio type is 2 get no mute row. Any other target gets one
                    // MUTE item, labelled Unmute when muted and Mute when not.
                    if (audioStatus != null && audioStatus.getAudiotype() != 2L) {
                        items.add(audioStatus.getIsMuted() ?
                                new ActionItem(MUTE, context.getResources().getString(R.string.zm_mi_unmute)) :
                                new ActionItem(MUTE, context.getResources().getString(R.string.zm_mi_mute)));
                    }

                    // Chat needs both private chat and chat turned on, and a target that is
                    // neither an H.323 device nor a pure call-in user.
                    if (!confContext.isPrivateChatOFF() && !confContext.isChatOff() && !attendeeUser.isH323User() && !attendeeUser.isPureCallInUser()) {
                        items.add(new ActionItem(CHAT, context.getResources().getString(R.string.zm_mi_chat)));
                    }

                    ConfAppProtos.CmmVideoStatus videoStatusObj = attendeeUser.getVideoStatusObj();
                    // Without a video status, the flags stay false and fecc stays 0. This
                    // suppresses the Spotlight, Stop video, Ask to start video and camera-control
                    // rows.
                    boolean sending = false, isSource = false;
                    int fecc = 0;
                    if (videoStatusObj != null) {
                        sending = videoStatusObj.getIsSending();
                        isSource = videoStatusObj.getIsSource();
                        fecc = videoStatusObj.getCamFecc();
                    }

                    // A BO moderator never gets spotlight rows for others, and pure call-in
                    // targets never get them either.
                    if (!isBOModerator && ConfMgr.getInstance().getClientWithoutOnHoldUserCount(true) > 2 && !attendeeUser.isPureCallInUser()) {
                        VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
                        if (videoObj != null) {
                            if (videoObj.isLeaderofLeadMode(attendeeUser.getNodeId())) {
                                items.add(new ActionItem(HOST_CANCEL_SPOTLIGHT_VIDEO, context.getResources().getString(R.string.zm_mi_unspotlight_video)));
                            } else if (sending) {
                                items.add(new ActionItem(HOST_SPOTLIGHT_VIDEO, context.getResources().getString(R.string.zm_mi_spotlight_video)));
                            }
                        }
                    }

                    // Only a host who is not a BO moderator can hand over host. Assign co-host
                    // also needs a target that is not already a co-host and can act as one.
                    if (!isBOModerator && isHost && !attendeeUser.isNoHostUser()) {
                        items.add(new ActionItem(MAKE_HOST, context.getResources().getString(R.string.zm_mi_make_host)));
                        if (!attendeeUser.isCoHost()) {
                            if (attendeeUser.canActAsCoHost()) {
                                // Assign cohost
                                items.add(new ActionItem(ASSIGN_COHOST, context.getResources().getString(R.string.zm_mi_assign_cohost)));
                            }
                        }
                    }

                    // Stop video and Ask to start video exclude each other through sending. Asking
                    // also needs the target to have a video source and the meeting not to disable
                    // starting video.
                    if (sending && attendeeUser.videoCanMuteByHost()) {
                        items.add(new ActionItem(HOST_VIDEO_STOP, context.getResources().getString(R.string.zm_mi_video_stop)));
                    }

                    if (!sending && isSource && attendeeUser.videoCanUnmuteByHost() && confStatus != null && !confStatus.isStartVideoDisabled()) {
                        items.add(new ActionItem(HOST_VIDEO_ALLOW_TO_START_VIDEO, context.getResources().getString(R.string.zm_mi_video_ask_to_start)));
                    }

                    CmmUser myself = ConfMgr.getInstance().getMyself();
                    if (myself != null) {
                        // The CC row appears only when the feature is on, the meeting allows CC
                        // editing and the target can act as CC editor. Its label flips on
                        // canEditCC.
                        if (ConfCallUtil.isCcEditorEnabled()) {
                            if (confContext.canActAsCCEditor() && attendeeUser.canActAsCCEditor()) {
                                if (attendeeUser.canEditCC()) {
                                    // Disassign CC typer
                                    items.add(new ActionItem(DISASSIGN_CC_TYPER, context.getResources().getString(R.string.zm_btn_disassign_cc_typer_16896)));
                                } else {
                                    // Assign CC typer
                                    items.add(new ActionItem(ASSIGN_CC_TYPER, context.getResources().getString(R.string.zm_btn_assign_cc_typer_16896)));
                                }
                            }
                        }

                        boolean displayAsPanelist = !ConfUI.getInstance().isDisplayAsHost(attendeeUser.getNodeId()) && !ConfUI.getInstance().isDisplayAsCohost(attendeeUser.getNodeId());
                        if (ConfUI.getInstance().isDisplayAsHost(myself.getNodeId()) || displayAsPanelist) {
                            // Host RENAME USER
                            items.add(new ActionItem(HOST_RENAME_USER, context.getResources().getString(R.string.zm_btn_rename)));
                        }

                        ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
                        // Stop audio share appears only on the row of the user currently sharing
                        // computer audio, matched through isSameUser.
                        if (shareObj != null && shareObj.isViewingPureComputerAudio() && (myself.isHost() || myself.isCoHost() || myself.isBOModerator())) {
                            long shareUserId = shareObj.getPureComputerAudioSharingUserID();
                            if (confStatus != null && confStatus.isSameUser(attendeeUser.getNodeId(), shareUserId)) {
                                items.add(new ActionItem(HOST_STOP_AUDIO_SHARE, context.getResources().getString(R.string.zm_mi_host_stop_audio_share_41468)));
                            }
                        }
                    }

                    // Withdrawing co-host needs the local user to be host.
                    if (isHost && attendeeUser.isCoHost()) {
                        // Remove Assign CoHost
                        items.add(new ActionItem(WITHDRAW_COHOST, context.getResources().getString(R.string.zm_mi_withdraw_cohost)));
                    }

                    // Camera control needs meeting support, plus either a switchable camera while
                    // sending or a positive fecc. For example, supportSwitchCam false, sending
                    // true and fecc 0 gives false, while fecc 1 gives true. The row also needs
                    // sending and a video source, and Give up replaces Request when control is
                    // already held.
                    boolean bFECCFlag = confContext.isMeetingSupportCameraControl() && ((attendeeUser.supportSwitchCam() && sending) || fecc > 0);
                    if (bFECCFlag && sending && isSource) {
                        VideoSessionMgr videoSessionMgr = ConfMgr.getInstance().getVideoObj();
                        if (videoSessionMgr != null && videoSessionMgr.canControlltheCam(attendeeUser.getNodeId())) {
                            items.add(new ActionItem(HOST_GIVEUP_FECC_CONTROL, context.getResources().getString(R.string.zm_fecc_btn_give_up)));
                        } else {
                            items.add(new ActionItem(HOST_REQUEST_FECC_CONTROL, context.getResources().getString(R.string.zm_fecc_btn_request)));
                        }
                    }

                    // Merge video & audio
                    if (!ConfCallUtil.isInBOMeeting()) {
                        CmmUserList userList = ConfMgr.getInstance().getUserList();
                        // At most one of three rows is added. A pure call-in target gets Merge
                        // video when some no-audio client exists. A no-audio client target gets
                        // Merge audio when some pure call-in user exists. Otherwise a bound target
                        // gets Separate audio.
                        if (confContext.isBindTelephoneUserEnable() && attendeeUser.isPureCallInUser() &&
                                userList != null && userList.hasNoAudioClientUser()) {
                            // Merge Video
                            items.add(new ActionItem(MERGE_VIDEO, context.getResources().getString(R.string.zm_mi_merge_video_116180)));
                        } else if (confContext.isBindTelephoneUserEnable() && attendeeUser.isNoAudioClientUser() &&
                                userList != null && userList.hasPureCallInUser()) {
                            // Merge Audio
                            items.add(new ActionItem(MERGE_AUDIO, context.getResources().getString(R.string.zm_mi_merge_audio_116180)));
                        } else if (confContext.isUnbindTelephoneUserEnable() && attendeeUser.isBoundTelClientUser()) {
                            // Separate Audio
                            items.add(new ActionItem(UNMERGE_USER, context.getResources().getString(R.string.zm_mi_separate_audio_116180)));
                        }
                    }

                    String zoomId = attendeeUser.getUserZoomID();
                    boolean isOriginalHost = ConfMgr.getInstance().isUserOriginalorAltHost(zoomId);
                    // Record, silent mode, downgrade and expel apply only to targets that are
                    // neither host nor co-host.
                    if (!attendeeUser.isHost() && !attendeeUser.isCoHost()) {
                        // Disallow is offered whenever the target can record. Allow needs client
                        // OS support and recording not being disabled.
                        if (!confContext.isAuthLocalRecordDisabled() && !confContext.isLocalRecordDisabled()) {
                            if (attendeeUser.canRecord()) {
                                items.add(new ActionItem(ALLOW_RECORD, context.getResources().getString(R.string.zm_mi_disallow_record)));
                            } else if (attendeeUser.clientOSSupportRecord() && !confContext.isRecordDisabled()) {
                                items.add(new ActionItem(ALLOW_RECORD, context.getResources().getString(R.string.zm_mi_allow_record)));
                            }
                        }

                        if (!isBOModerator && allowPutInSilent) {
                            // The label depends on waiting-list support, but the type is
                            // ENTER_SILENT_MODE either way.
                            items.add(confContext.supportPutUserinWaitingListUponEntryFeature() ?
                                    new ActionItem(ENTER_SILENT_MODE, context.getResources().getString(R.string.zm_mi_put_on_waiting)) :
                                    new ActionItem(ENTER_SILENT_MODE, context.getResources().getString(R.string.zm_mi_enter_silent_mode)));
                        }

                        // Downgrade is offered in webinars only. It is never offered for pure
                        // call-in users or for a target that isUserOriginalorAltHost reports for
                        // its getUserZoomID value.
                        if (confContext.isWebinar() && !attendeeUser.isPureCallInUser() && !isOriginalHost) {
                            MeetingFeatureProvider meetingFeatureProvider = MeetingFeatureProvider.getInstance();
                            Objects.requireNonNull(meetingFeatureProvider);
                            items.add(new ActionItem(DOWNGRADE_TO_ATTENDEE, context.getResources().getString(R.string.zm_webinar_mi_downgrade_to_attendee)));
                        }

                        if (!isBOModerator) {
                            items.add(new ActionItem(EXPEL, context.getResources().getString(R.string.zm_mi_expel)));
                        }
                    }
                }
            }
            // endregion
            // region Case: Current User is Attendee
            else if (confContext.isWebinar()) {
                // Webinar attendees can only ever get Chat, and only for a non-silent target with
                // chat turned on.
                if (!silent && !confContext.isChatOff() && !confContext.isPrivateChatOFF() && !attendeeUser.isH323User() && !attendeeUser.isPureCallInUser()) {
                    items.add(new ActionItem(CHAT, context.getResources().getString(R.string.zm_mi_chat)));
                }
            } else if (!silent) {
                if (!confContext.isPrivateChatOFF() && !confContext.isChatOff() && !attendeeUser.isH323User() && !attendeeUser.isPureCallInUser()) {
                    boolean showChat = true;
                    // Host, co-host and BO moderator targets skip the privilege check and always
                    // keep Chat.
                    if (!attendeeUser.isHost() && !attendeeUser.isCoHost() && !attendeeUser.isBOModerator()) {
                        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                        // Attendee chat privilege 3: attendees may not chat with each other
                        if (confStatus != null && confStatus.getAttendeeChatPriviledge() == 3) {
                            showChat = false;
                        }
                    }

                    if (showChat) {
                        items.add(new ActionItem(CHAT, context.getResources().getString(R.string.zm_mi_chat)));
                    }
                }

                ConfAppProtos.CmmVideoStatus videoStatusObj = attendeeUser.getVideoStatusObj();
                boolean sending = false, isSource = false;
                int fecc = 0;
                if (videoStatusObj != null) {
                    sending = videoStatusObj.getIsSending();
                    isSource = videoStatusObj.getIsSource();
                    fecc = videoStatusObj.getCamFecc();
                }
                // Same camera-control rule as in the host branch, so attendees can also request or
                // give up FECC.
                boolean fECCFlag = confContext.isMeetingSupportCameraControl() && ((attendeeUser.supportSwitchCam() && sending) || fecc > 0);
                if (fECCFlag && sending && isSource) {
                    VideoSessionMgr videoSessionMgr = ConfMgr.getInstance().getVideoObj();
                    if (videoSessionMgr != null && videoSessionMgr.canControlltheCam(attendeeUser.getNodeId())) {
                        // Give up FECC
                        items.add(new ActionItem(HOST_GIVEUP_FECC_CONTROL, context.getResources().getString(R.string.zm_fecc_btn_give_up)));
                    } else {
                        // Request FECC
                        items.add(new ActionItem(HOST_REQUEST_FECC_CONTROL, context.getResources().getString(R.string.zm_fecc_btn_request)));
                    }
                }
            }
            // endregion

            return items.size();
        }

        /**
         * Action type codes stored in ActionItem.type and used as case labels in onActionSelected.
         * They must stay distinct, since duplicate constant case labels do not compile.
         */
        static final int MUTE = 1;
        static final int MAKE_HOST = 2;
        static final int EXPEL = 3;
        static final int ALLOW_RECORD = 4;
        static final int HOST_SPOTLIGHT_VIDEO = 5;
        static final int HOST_CANCEL_SPOTLIGHT_VIDEO = 6;
        static final int ENTER_SILENT_MODE = 7;
        static final int LEAVE_SILENT_MODE = 8;
        static final int RAISE_HAND = 9;
        static final int LOWER_HAND = 10;
        static final int HOST_RENAME_USER = 11;
        static final int HOST_VIDEO_STOP = 12;
        static final int DOWNGRADE_TO_ATTENDEE = 13;
        static final int HOST_VIDEO_ALLOW_TO_START_VIDEO = 14;
        static final int ASSIGN_COHOST = 15;
        static final int WITHDRAW_COHOST = 16;
        static final int TOGGLE_ATTENDEE_CHAT = 17;
        static final int HOST_REQUEST_FECC_CONTROL = 18;
        static final int HOST_GIVEUP_FECC_CONTROL = 19;
        static final int ASSIGN_CC_TYPER = 20;
        static final int DISASSIGN_CC_TYPER = 21;
        static final int HOST_STOP_AUDIO_SHARE = 22;
        static final int MERGE_VIDEO = 23;
        static final int MERGE_AUDIO = 24;
        static final int UNMERGE_USER = 25;
        /**
         * CHAT is 0, outside the 1 to 25 run of the other codes. That is fine because only
         * equality is ever tested.
         */
        static final int CHAT = 0;
    }

    /**
     * A row of the menu: type selects the branch in onActionSelected, and label is the text
     * getView shows. Several rows can share a type with different labels, such as MUTE as Mute or
     * Unmute.
     */
    public static class ActionItem {
        public String label;
        public int type;

        public ActionItem(int type, String label) {
            this.type = type;
            this.label = label;
        }
    }
}
