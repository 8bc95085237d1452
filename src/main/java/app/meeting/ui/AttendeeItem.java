/*
 * Turns a conference attendee, taken from a CmmUser or a ZoomQABuddy, into a list row model and
 * renders that row. Each item copies the name, JID, node ID, role and attention state. The guest
 * flag is set only when the attendee is restricted and the local user is not a guest. bindView
 * combines these fields with the audio fields inherited from AudioState and with live conference
 * state read from ConfMgr. AttendeeComparator orders items by sortKey.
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
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.util.ZMConfUtil;

import app.conf.call.ConfCallUtil;
import app.util.CommonUtil;
import app.util.common.SortKeyUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class AttendeeItem extends AudioState {
    private static final long serialVersionUID = 1L;

    public @Nullable String jid;
    public @Nullable String name;
    public long nodeId;

    /**
     * Collation key compared by AttendeeComparator; built from name by setFields, supplied by the
     * caller in the sort-key constructor, and left null when the buddy constructor is given null.
     */
    public String sortKey;
    public int sortIndex;
    public int role;
    public boolean guest;
    /**
     * Read by bindView only while attention tracking is shown: true gives an INVISIBLE icon that
     * still takes up space, false gives a VISIBLE one.
     */
    public boolean attentionOn = false;
    public boolean telephone = false;
    public boolean selfEntry = false;

    @SuppressWarnings("unused")
    public AttendeeItem(String name, String jid, long nodeId, int role) {
        setFields(name, jid, nodeId, role, false);
    }

    public AttendeeItem(@Nullable CmmUser user) {
        // Guest highlighting is suppressed when the local user is a guest, so a guest never sees
        // other attendees marked this way.
        guest = ConfCallUtil.isUserRestricted(user) && !ConfCallUtil.amIGuest();
        String userName = user.getScreenName();
        String email = user.getEmail();
        // CmmUser rows get no JID and role -1, and their audio selection state is never set here.
        setFields(userName, null, user.getNodeId(), -1, user.isInAttentionMode());
    }

    public AttendeeItem(@Nullable ZoomQABuddy buddy) {
        // A null buddy leaves every field at its default, including a null name and sortKey.
        if (null != buddy) {
            final boolean restricted = guest = ConfCallUtil.isBuddyRestricted(buddy);
            guest = restricted && !ConfCallUtil.amIGuest();
            String jid = buddy.getJID();
            String name = buddy.getName();
            String email = buddy.getEmail();
            long nodeId = buddy.getNodeID();
            int role = buddy.getRole();
            boolean isInAttentionMode = buddy.isInAttentionMode();
            boolean isTelephone = buddy.isTelephone();
            setFields(name, jid, nodeId, role,isInAttentionMode);
            this.telephone = isTelephone;
            // Only attendees that support the temporary feature get their talk permission and
            // audio status refreshed; for the rest, bindView hides the audio icon.
            selected = buddy.isAttendeeSupportTemporarilyFeature();
            if (selected) {
                active = buddy.isAttendeeCanTalk();
                updateAudioStatus(nodeId);
            }
        }
    }

    /**
     * Skips setFields, so the key is used exactly as given and is never rebuilt from the name.
     */
    public AttendeeItem(@Nullable ZoomQABuddy buddy, String sortKey) {
        jid = buddy.getJID();
        name = buddy.getName();
        nodeId = buddy.getNodeID();
        role = buddy.getRole();
        guest = ConfCallUtil.isBuddyRestricted(buddy) && !ConfCallUtil.amIGuest();
        attentionOn = buddy.isInAttentionMode();
        selected = buddy.isAttendeeSupportTemporarilyFeature();
        telephone = buddy.isTelephone();
        this.sortKey = sortKey;
        if (selected) {
            active = buddy.isAttendeeCanTalk();
            updateAudioStatus(nodeId);
        }
    }

    /**
     * Declared final, so the constructors that call it always run this body, even in subclasses.
     */
    public final void setFields(String name, String jid, long nodeId, int role, boolean inAttentionMode) {
        this.name = name;
        this.jid = jid;
        this.nodeId = nodeId;
        this.role = role;
        this.attentionOn = inAttentionMode;
        // The key is rebuilt on every call, so renaming through setFields keeps the sort order in
        // line with the new name.
        this.sortKey = SortKeyUtils.buildSortKey(name, CommonUtil.getCurrentLocale());
    }

    public @Nullable View bindView(@NonNull Context context, @Nullable View convertView) {
        final String tag = "webinar";
        View view;
        // A recycled view is reused only when it carries the same tag; any other view is replaced
        // by a newly inflated row, which then gets the tag.
        if (convertView != null && tag.equals(convertView.getTag())) {
            view = convertView;
        } else {
            int layoutId = R.layout.zm_qa_webinar_attendee_email_item;
            view = View.inflate(context, layoutId, null);
            view.setTag(tag);
        }
        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtRole = view.findViewById(R.id.txtRole);
        ImageView imgAudio = view.findViewById(R.id.imgAudio);
        ImageView imgRaiseHand = view.findViewById(R.id.imgRaiseHand);
        ImageView imgAttention = view.findViewById(R.id.imgAttention);

        txtName.setText(name);
        view.setBackgroundResource(guest ? R.drawable.zm_list_selector_guest : R.color.zm_transparent);
        // The role label is hidden for every row.
        txtRole.setVisibility(View.GONE);

        boolean showRaiseHand;

        final boolean isHandRaised = ConfCallUtil.isHandRaised(jid);

        showRaiseHand = isHandRaised;

        imgRaiseHand.setVisibility(showRaiseHand ? View.VISIBLE : View.GONE);
        final ConfMgr confMgr = ConfMgr.getInstance();

        CmmAttentionTrackMgr attentionTrackAPI = confMgr.getAttentionTrackAPI();
        ShareSessionMgr shareObj = confMgr.getShareObj();
        // Sharing counts as active only when the share status is 2 or 3.
        boolean isInShare = (shareObj != null && (shareObj.getShareStatus() == 3 || shareObj.getShareStatus() == 2));


        // The attention icon appears only while sharing and while attention tracking exists and is
        // enabled for the conference.
        if (!isInShare || attentionTrackAPI == null || !attentionTrackAPI.isConfAttentionTrackEnabled()) {
            imgAttention.setVisibility(View.GONE);
        } else {
            imgAttention.setVisibility(attentionOn ? View.INVISIBLE : View.VISIBLE);
        }

        // The audio icon is hidden when the item is not selected or when audioType is 2.
        if(!selected || audioType == 2){
            imgAudio.setVisibility(View.GONE);
        } else {
            imgAudio.setVisibility(View.VISIBLE);

            imgAudio.setContentDescription(context.getString(audioEnabled ? R.string.zm_description_plist_status_audio_on : R.string.zm_description_plist_status_audio_off));
            imgAudio.setImageResource(ZMConfUtil.getAudioImageResId(view.isInEditMode(), audioEnabled, audioType, nodeId));
            Drawable drawable = imgAudio.getDrawable();
            // Animated resources have to be started explicitly, or they show only their first
            // frame.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }

        return view;
    }

    /**
     * Raw Comparator, so both arguments are cast, and passing anything that is not an AttendeeItem
     * throws ClassCastException.
     */
    public static class AttendeeComparator implements Comparator {
        public Collator collator;

        public AttendeeComparator(Locale locale) {
            collator = Collator.getInstance(locale);
            // PRIMARY strength ignores case and accents, so keys such as "ana" and "Ána" compare
            // as equal.
            collator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(@NonNull Object lhs, @NonNull Object rhs) {
            AttendeeItem u1 = (AttendeeItem) lhs;
            AttendeeItem u2 = (AttendeeItem) rhs;
            // Identity shortcut: an item compared with itself returns 0 without calling the
            // collator.
            if (u1 == u2) {
                return 0;
            }

            return collator.compare(u1.sortKey, u2.sortKey);
        }
    }
}
