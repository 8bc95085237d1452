/*
 * Builds a sortable snapshot of an attendee with a raised hand, from either a conference user or a
 * Q&A buddy. It records the name, node id, guest flag, raise-hand time and a locale sort key.
 * RaiseHandComparator orders items by raise-hand time, earliest first, and breaks ties by sort
 * name using a primary-strength collator.
 */
package app.meeting.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import app.conf.call.ConfCallUtil;
import app.util.CommonUtil;
import app.util.common.SortKeyUtils;

/**
 * Used to save attendee abstracted info
 */
public class RaiseHandAttendeeItem extends AudioState {
    private static final long serialVersionUID = 4804252551400086512L;

    /**
     * name of attendee
     */
    public String screenName;
    public long nodeId;
    /**
     * 1 when built from a {@link CmmUser}, 2 when built from a {@link ZoomQABuddy}.
     */
    public int type;
    /**
     * the indication for this attendee whether is guest or not.
     */
    public boolean isGuest;

    /**
     * the raise hand time stamp of this attendee
     */
    public long raiseHandTime;

    public String sortName;

    public RaiseHandAttendeeItem(@Nullable CmmUser user) {
        // A null user leaves every field at its default, including a null sortName.
        if (user == null) return;
        // The attendee counts as a guest only when the user is restricted and the local user is
        // not a guest.
        this.isGuest = ConfCallUtil.isUserRestricted(user)
                && !ConfCallUtil.amIGuest();
        this.raiseHandTime = user.getRaiseHandTimestamp();
        String screenName = user.getScreenName();
        long nodeId = user.getNodeId();
        this.screenName = screenName;
        this.nodeId = nodeId;
        this.type = 1;
        sortName = SortKeyUtils.getSortKey(screenName, CommonUtil.getCurrentLocale());
    }

    public RaiseHandAttendeeItem(@Nullable ZoomQABuddy buddy) {
        if (buddy == null) return;
        String screenName = buddy.getName();
        String jid = buddy.getJID();
        long nodeId = buddy.getNodeID();
        this.screenName = screenName;
        this.nodeId = nodeId;
        this.type = 2;
        sortName = SortKeyUtils.getSortKey(screenName, CommonUtil.getCurrentLocale());
        this.raiseHandTime = buddy.getRaiseHandTimestamp();
        this.isGuest = ConfCallUtil.isBuddyRestricted(buddy)
                && !ConfCallUtil.amIGuest();

        // A buddy that supports the temporary feature becomes selected, with active taken from
        // whether it may talk and its audio status refreshed for this node id; any other buddy is
        // deselected.
        if (buddy.isAttendeeSupportTemporarilyFeature()) {
            this.selected = true;
            this.active = buddy.isAttendeeCanTalk();
            this.updateAudioStatus(this.nodeId);
        } else {
            this.selected = false;
        }

    }


    public static class RaiseHandComparator implements Comparator {
        public Collator collator;

        public RaiseHandComparator(Locale locale) {
            this.collator = Collator.getInstance(locale);
            // PRIMARY strength ignores case and accent differences, so names that differ only in
            // those compare as equal.
            this.collator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(@NonNull Object aObj, @NonNull Object bObj) {
            int result;
            RaiseHandAttendeeItem a = (RaiseHandAttendeeItem) aObj;
            RaiseHandAttendeeItem b = (RaiseHandAttendeeItem) bObj;
            if (a == b) {
                result = 0;
            } else {
                // Only the sign of the difference is used; for example, times 1000 and 1500 give
                // -500, so a sorts first. Equal times fall through to the name comparison.
                long raiseHandTimeDiff = a.raiseHandTime - b.raiseHandTime;
                if (raiseHandTimeDiff > 0) {
                    result = 1;
                } else if (raiseHandTimeDiff < 0) {
                    result = -1;
                } else {
                    result = collator.compare(a.sortName, b.sortName);
                }
            }

            return result;
        }
    }
}
