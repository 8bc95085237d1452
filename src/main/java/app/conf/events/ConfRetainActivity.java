/*
 * A conference activity that keeps a retained, view-less fragment across activity recreation and
 * adds accessibility announcements. onCreate finds or adds the RetainFragment and copies its tag
 * into fragmentTag. onHandStatusChanged routes hand events to announceRaisedHand, which looks the
 * user up to read their screen name. buildReceiveMessageText is a static helper that builds the
 * spoken description of a received chat message.
 */
package app.conf.events;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import app.conf.call.ConfCallUtil;
import app.meeting.ui.ChatMessageItem;
import app.util.CommonUtil;
import app.util.base.BaseFragment;
import app.util.StringUtil;

public class ConfRetainActivity extends ConfActivity {
    public static final String CLASS_NAME = ConfRetainActivity.class.getName();

    @Nullable
    public RetainFragment retainFragment;

    /**
     * Copied from the retained fragment in onCreate; it is null for a freshly created fragment,
     * since nothing here sets tag.
     */
    public String fragmentTag;

    public static class RetainFragment extends BaseFragment {

        /**
         * Lives as long as the retained fragment, so a value stored here is still readable after
         * the activity is recreated.
         */
        public String tag;

        public RetainFragment() {
            // setRetainInstance(true) keeps this instance when the activity is recreated, which is
            // what lets findFragmentByTag return it with tag intact.
            setRetainInstance(true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.retainFragment = getRetainFragment();
        if (this.retainFragment == null) {
            this.retainFragment = new RetainFragment();
            // commit() does not add the fragment at once. getRetainFragment returns the field
            // first, so the new fragment is found without waiting for the transaction.
            getSupportFragmentManager().beginTransaction().add(this.retainFragment, RetainFragment.class.getName()).commit();
        }
        this.fragmentTag = getRetainFragment().tag;
    }

    @Nullable
    public final RetainFragment getRetainFragment() {
        RetainFragment retainFragment2 = this.retainFragment;
        if (retainFragment2 != null) {
            return retainFragment2;
        }
        return (RetainFragment) getSupportFragmentManager().findFragmentByTag(RetainFragment.class.getName());
    }

    public void onHandStatusChanged(View root, int event, long userId) {
        if (CommonUtil.isAccessibilityEnabled(this)) {
            // Event 36 announces a raised hand and 37 a lowered one. Any other event does nothing,
            // as does everything when accessibility is off.
            if (event == 36) {
                announceRaisedHand(root, userId, true);
            } else if (event == 37) {
                announceRaisedHand(root, userId, false);
            }
        }
    }

    public final void announceRaisedHand(View root, long userId, boolean isRaised) {
        // Nothing is announced for an unknown user id or for a null or empty screen name.
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user != null) {
            String userName = user.getScreenName();
            if (!StringUtil.isEmptyOrNull(userName)) {
                // Both strings take the screen name as their only format argument.
                int resId = R.string.zm_accessibility_someone_raised_hand_23051;
                if (!isRaised) {
                    resId = R.string.zm_description_msg_xxx_lower_hand;
                }
                CommonUtil.sendAccessibilityAnnouncement(root, getString(resId, new Object[]{userName}), false);
            }
        }
    }

    /**
     * Returns an empty string if either argument is null. The receiver name starts as receiverName
     * and becomes the me string when receiverId is the current user. msgType then overrides it: 0
     * gives the everyone string, or panelists-and-attendees in a webinar; 2 fills the cc-panelist
     * string with the current name and all-panelists; 1 gives all-panelists; other types keep it.
     * Example: msgType 2 sent to self yields cc-panelist filled with the me string and
     * all-panelists.
     */
    public static String buildReceiveMessageText(@Nullable Context context, @Nullable ChatMessageItem messageItem) {
        String senderName = "";
        if (messageItem == null || context == null) {
            return senderName;
        }
        String receiverName = messageItem.receiverName;
        CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
        if (confStatusObj != null && confStatusObj.isMyself(messageItem.receiverId)) {
            receiverName = context.getString(R.string.zm_webinar_txt_me);
        }
        boolean isWebinar = ConfCallUtil.isWebinar();
        int type = messageItem.msgType;
        if (type == 0) {
            receiverName = context.getString(isWebinar ? R.string.zm_mi_panelists_and_attendees_11380 : R.string.zm_mi_everyone_122046);
        } else if (type == 2) {
            receiverName = context.getString(R.string.zm_webinar_txt_label_ccPanelist, new Object[]{receiverName, context.getString(R.string.zm_webinar_txt_all_panelists)});
        } else if (type == 1) {
            receiverName = context.getString(R.string.zm_webinar_txt_all_panelists);
        }
        return context.getString(R.string.zm_accessibility_receive_message_19147, new Object[]{messageItem.senderName, receiverName, messageItem.content});
    }
}
