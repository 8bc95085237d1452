/*
 * Snapshot of a webinar attendee who may talk, taken from a CmmUser and related ConfMgr state at
 * construction, then drawn into a reusable row by bindView. The constructor fills the name, node
 * id, guest flag, raised hand (looked up through the user's Q&A buddy JID), attention mode, and
 * audio mute state and type. bindView reads live share and attention-tracking state on every call
 * to decide whether to show the attention icon.
 */
package app.meeting.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmAttentionTrackMgr;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.util.ZMConfUtil;

import app.conf.call.ConfCallUtil;

/**
 * List item for a webinar attendee who can talk.
 */
public class WebinarAttendeeItem {
    public String screenName;
    public long nodeId;
    public boolean guest;
    // raise hand flag
    public boolean handRaised;
    // whether the user is in attention mode
    public boolean inAttentionMode;
    // true when audio is not muted
    public boolean audioOn;
    // audio type; 2 means no audio icon is shown
    public long audioType = 2L;

    public WebinarAttendeeItem(@Nullable CmmUser user) {
        // For a null user, or one that cannot talk, every field keeps its default, so audioType
        // stays 2 and the row shows no audio icon.
        if (user != null && user.isViewOnlyUserCanTalk()) {
            screenName = user.getScreenName();
            nodeId = user.getNodeId();
            guest = ConfCallUtil.isUserRestricted(user)
                    && !ConfCallUtil.amIGuest();
            ZoomQABuddy qaBuddy = ZMConfUtil.getZoomQABuddyByNodeId(nodeId);
            // Without a matching Q&A buddy, handRaised stays false.
            if (qaBuddy != null) {
                handRaised = ConfCallUtil.isHandRaised(qaBuddy.getJID());
            }
            inAttentionMode = user.isInAttentionMode();
            ConfAppProtos.CmmAudioStatus audioStatus = ZMConfUtil.getCmmAudioStatus(nodeId);
            // Without an audio status, audioOn stays false and audioType stays 2.
            if (audioStatus != null) {
                audioOn = !audioStatus.getIsMuted();
                audioType = audioStatus.getAudiotype();
            }
        }
    }

    @Nullable
    public View bindView(@NonNull Context context, @Nullable View convertView) {
        // Only a view tagged "webinar" is reused; anything else is replaced by a freshly inflated
        // row.
        if (convertView == null || !"webinar".equals(convertView.getTag())) {
            convertView = View.inflate(context, R.layout.zm_qa_webinar_attendee_email_item, null);
            convertView.setTag("webinar");
        }

        TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
        TextView txtRole = (TextView) convertView.findViewById(R.id.txtRole);
        TextView txtEmail = (TextView) convertView.findViewById(R.id.txtEmail);
        ImageView imgAudio = (ImageView) convertView.findViewById(R.id.imgAudio);
        ImageView imgRaiseHand = (ImageView) convertView.findViewById(R.id.imgRaiseHand);
        ImageView imgAttention = (ImageView) convertView.findViewById(R.id.imgAttention);

        txtName.setText(screenName);
        // The role line is always hidden in this row.
        txtRole.setVisibility(View.GONE);

        // Guests get a distinct selector background; other rows are set back to transparent, which
        // matters when a reused view last showed a guest.
        if (guest) {
            convertView.setBackgroundResource(R.drawable.zm_list_selector_guest);
        } else {
            convertView.setBackgroundResource(R.color.zm_transparent);
        }

        imgRaiseHand.setVisibility(handRaised ? View.VISIBLE : View.GONE);

        boolean showAttentionStatus = false;
        CmmAttentionTrackMgr attentionTrackAPI = ConfMgr.getInstance().getAttentionTrackAPI();
        ShareSessionMgr shareSession = ConfMgr.getInstance().getShareObj();
        boolean isInShare = shareSession != null &&
                (shareSession.getShareStatus() == 3
                        || shareSession.getShareStatus() == 2);
        // The attention icon applies only while sharing (status 3 or 2) with attention tracking
        // enabled. Then it is visible for users not in attention mode and INVISIBLE, keeping its
        // space, for those in it.
        if (isInShare && attentionTrackAPI != null && attentionTrackAPI.isConfAttentionTrackEnabled()) {
            showAttentionStatus = true;
        }
        if (showAttentionStatus) {
            imgAttention.setVisibility(inAttentionMode ? View.INVISIBLE : View.VISIBLE);
        } else {
            imgAttention.setVisibility(View.GONE);
        }

        if (audioType != 2L) {
            imgAudio.setVisibility(View.VISIBLE);
            imgAudio.setContentDescription(
                    context.getString(audioOn ?
                            R.string.zm_description_plist_status_audio_on
                            : R.string.zm_description_plist_status_audio_off));
            // The icon comes from ZMConfUtil based on mute state, audio type and node id, and the
            // content description follows audioOn.
            imgAudio.setImageResource(ZMConfUtil.getAudioImageResId(convertView.isInEditMode(), audioOn, audioType, nodeId));
            Drawable audioDrawable = imgAudio.getDrawable();
            // An animated drawable is started so that it plays in the row.
            if (audioDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) audioDrawable).start();
            }
        } else {
            imgAudio.setVisibility(View.GONE);
        }

        return convertView;
    }

}
