/*
 * Event action run when a meeting upgrade arrives, showing one of three messages under the
 * host-paid title in an ErrorDialogFragment. It shows the upgrade-success message when the
 * conference context allows upgrading this free meeting. Otherwise it shows the paid-meeting-start
 * reminder when meetingType is 1, and the host-paid reminder for any other value.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import app.core.base.view.ErrorDialogFragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.Objects;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class ConfUpgradeAction extends EventAction {

    /**
     * Captured at construction; run only compares it with 1.
     */
    public final long meetingType;

    /**
     * The activity argument is not stored; run casts the IUIElement it receives instead.
     */
    public ConfUpgradeAction(ConfActivityNormal activity, String name, long meetingType) {
        super(name);
        this.meetingType = meetingType;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ConfActivityNormal activity = (ConfActivityNormal) iUIElement;
        long j = this.meetingType;
        String str = ConfActivityNormal.o1;
        Objects.requireNonNull(activity);
        ZMLog.g(ConfActivityNormal.o1, "sinkConfMeetingUpgraded in ConfNormalActivity ", new Object[0]);
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        // The context check wins over meetingType, so a meeting that can be upgraded shows the
        // success message even when meetingType is 1. A null context falls through to the
        // meetingType test.
        if (confContext != null && confContext.canUpgradeThisFreeMeeting()) {
            // Each branch shows its dialog under its own tag string, so the three messages are
            // separate fragments in the fragment manager.
            ErrorDialogFragment.newInstance(R.string.zm_msg_upgrade_free_meeting_success_15609, R.string.zm_msg_host_paid_title).show(activity.getSupportFragmentManager(), "SimpleMessageDialog.msg_conf_free_meeting_start_reminder");
        } else if (j == 1L) {
            ErrorDialogFragment.newInstance(R.string.zm_msg_conf_paid_meeting_start_reminder, R.string.zm_msg_host_paid_title).show(activity.getSupportFragmentManager(), "SimpleMessageDialog.msg_conf_paid_meeting_start_reminder");
        } else {
            ErrorDialogFragment.newInstance(R.string.zm_msg_conf_host_paid_reminder, R.string.zm_msg_host_paid_title).show(activity.getSupportFragmentManager(), "SimpleMessageDialog.msg_conf_host_paid_reminder");
        }
    }
}
