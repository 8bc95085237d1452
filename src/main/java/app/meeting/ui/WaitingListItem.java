/*
 * Row model and view binder for a user in a meeting's waiting list. The constructor snapshots the
 * name, node id and small picture path from a CmmUser. bindView inflates or reuses a row, then
 * reads live state from ConfMgr to set the avatar, the admit button, the joining label and the
 * attention icon. The same object listens for clicks on the admit button, which sends user command
 * 43 for the node id. It also listens for long clicks on the row, which open a remove dialog that
 * sends command 30 when ConfCallUtil.isMyselfHostOrCoHost is true.
 */
package app.meeting.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmAttentionTrackMgr;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.view.AvatarView;

import app.conf.call.ConfCallUtil;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;

public class WaitingListItem implements View.OnClickListener, View.OnLongClickListener{
    public String screenName;
    public long nodeId;
    @Nullable
    public String smallPicPath;
    /**
     * admitButton and joiningLabel point to views in the row this item bound last and are
     * overwritten on each bindView.
     */
    public Button admitButton;
    public View joiningLabel;

    public WaitingListItem(CmmUser user) {
        // A null user leaves every field at its default.
        if (user != null) {
            screenName = user.getScreenName();
            user.getUserFBID();
            nodeId = user.getNodeId();
            smallPicPath = user.getSmallPicPath();
        }
    }

    public View bindView(@NonNull Context context, View convertView) {
        // A convertView is reused only if it carries the "waitinglist" tag set below, so a view
        // with another row layout is inflated afresh.
        if (convertView == null || !"waitinglist".equals(convertView.getTag())) {
            convertView = View.inflate(context, R.layout.zm_waitinglist_item, null);
            convertView.setTag("waitinglist");
        }

        AvatarView avatarView = (AvatarView) convertView.findViewById(R.id.avatarView);
        TextView txtScreenName = (TextView) convertView.findViewById(R.id.txtScreenName);
        admitButton = (Button) convertView.findViewById(R.id.btnAdmin);
        joiningLabel = convertView.findViewById(R.id.txtJoining);

        ImageView mImgAttention = (ImageView) convertView.findViewById(R.id.imgAttention);
        txtScreenName.setText(screenName);

        // In a layout editor preview the ConfMgr lookups are skipped and only the name is set.
        if (!convertView.isInEditMode()) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmUser user = confMgr.getUserById(nodeId);

            AvatarView.a avatarParams = new AvatarView.a();
            avatarParams.c = avatarParams.b = screenName;
            if (user != null) {
                // Phone-only and H.323 users get a fixed drawable and have c cleared; other users
                // get the stored picture path.
                if (user.isPureCallInUser()) {
                    avatarParams.d = R.drawable.avatar_phone_green;
                    avatarParams.c = null;
                } else if (user.isH323User()) {
                    avatarParams.d = R.drawable.zm_h323_avatar;
                    avatarParams.c = null;
                } else {
                    String picPath = smallPicPath;
                    avatarParams.a = picPath;
                }

                avatarView.d(avatarParams);

                // A user who is leaving silent mode shows the joining label in place of the admit
                // button.
                if (user.isLeavingSilentMode()) {
                    admitButton.setVisibility(View.GONE);
                    joiningLabel.setVisibility(View.VISIBLE);
                } else {
                    admitButton.setVisibility(View.VISIBLE);
                    joiningLabel.setVisibility(View.GONE);
                }
            }

            CmmConfContext cmmConfCtx = confMgr.getConfContext();
            // This check runs after the one above and overrides its button visibility. The button
            // stays visible only when the meeting supports silent mode and the user is found and
            // not leaving it; otherwise it is hidden.
            if (cmmConfCtx != null
                    && cmmConfCtx.isMeetingSupportSilentMode()
                    && user != null
                    && !user.isLeavingSilentMode()) {
                admitButton.setVisibility(View.VISIBLE);
                // The label reads admit when putting users in the waiting list on entry is
                // supported, and the leave-silent-mode text otherwise.
                if (cmmConfCtx.supportPutUserinWaitingListUponEntryFeature()) {
                    admitButton.setText(context.getString(R.string.zm_btn_admit));
                } else {
                    admitButton.setText(context.getString(R.string.zm_mi_leave_silent_mode));
                }
            } else {
                admitButton.setVisibility(View.GONE);
            }

            CmmUser mySelf = confMgr.getMyself();
            CmmAttentionTrackMgr attentionTrackAPI = confMgr.getAttentionTrackAPI();
            ShareSessionMgr shareSession = confMgr.getShareObj();
            // A share status of 3 or 2 counts as sharing for the attention icon.
            boolean isInShare = shareSession != null &&
                    (shareSession.getShareStatus() == 3
                            || shareSession.getShareStatus() == 2);

            if (attentionTrackAPI != null && attentionTrackAPI.isConfAttentionTrackEnabled() && isInShare) {
                // INVISIBLE keeps the icon's space for a local user who is host, co-host or BO
                // moderator; others get GONE, so no space is reserved.
                if (mySelf != null && (mySelf.isHost() || mySelf.isCoHost() || mySelf.isBOModerator())) {
                    mImgAttention.setVisibility(View.INVISIBLE);
                } else {
                    mImgAttention.setVisibility(View.GONE);
                }
            } else {
                mImgAttention.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on each bind because convertView may last have been bound by a
        // different item.
        convertView.setOnLongClickListener(this);
        admitButton.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Only the admit button triggers the command; other views passed here are ignored.
        if (view.getId() == R.id.btnAdmin) {
            ConfMgr confMgr = ConfMgr.getInstance();
            confMgr.handleUserCmd(43, nodeId);
        }
    }

    public static class RemoveOption extends ListItem {
        public RemoveOption(String str, int index) {
            super(index, str);
        }
    }

    @Override
    public boolean onLongClick(@Nullable View view) {
        if (view == null) return false;
        final Context context = view.getContext();
        if (context == null) return false;

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confCtx = confMgr.getConfContext();
        // Remove is offered only when the meeting context supports silent mode or putting users in
        // the waiting list on entry; a missing context does not block it.
        if (confCtx != null && !confCtx.isMeetingSupportSilentMode()
                && !confCtx.supportPutUserinWaitingListUponEntryFeature()) {
            return false;
        }

        if (!ConfCallUtil.isMyselfHostOrCoHost()) {
            return false;
        }

        // The dialog lists a single Remove option; choosing it sends command 30 for this item's
        // node id.
        ActionItemList<RemoveOption> actionList = new ActionItemList<>(context, false);
        actionList.items.add(new RemoveOption(context.getString(R.string.zm_btn_remove),
                0));

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        DialogInterface.OnClickListener listener = (dialog, which) ->
                ConfMgr.getInstance().handleUserCmd(30, nodeId);
        // show the action list as the dialog content
        builder.contentType = 2;
        builder.adapter = actionList;
        builder.contentType = 2;
        builder.itemClickListener = listener;

        // The dialog is built by hand from the builder's fields, linked back through
        // builder.dialog, and can be dismissed by touching outside it.
        AlertDialog2 dlg = new AlertDialog2(builder, builder.theme);
        builder.dialog = dlg;
        dlg.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
        if (dismissListener != null) {
            dlg.setOnDismissListener(dismissListener);
        }
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();

        return false;
    }
}
