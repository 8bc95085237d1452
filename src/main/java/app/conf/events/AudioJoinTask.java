/*
 * Brings up audio options on the conference screen once meeting info is available. It does nothing
 * when the activity's x() is false, when the conference context or meeting item is null, or when
 * the auto-called-or-cancelled flag is set. Otherwise it passes the other teleconference info to
 * Z1, or calls V1 with a view id.
 */
package app.conf.events;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.MeetingInfoProtos;

public class AudioJoinTask implements Runnable {
    public final ConfActivityNormal normalActivity;

    public AudioJoinTask(ConfActivityNormal activity) {
        this.normalActivity = activity;
    }

    @Override
    public void run() {
        if (this.normalActivity.x()) {
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null) {
                MeetingInfoProtos.MeetingInfoProto meetingInfoProto = confContext.getMeetingItem();
                if (meetingInfoProto != null) {
                    // Self telephony takes precedence: Z1 gets the other-teleconference info, and
                    // the toolbar is left untouched.
                    if (meetingInfoProto.getIsSelfTelephonyOn()) {
                        this.normalActivity.Z1(meetingInfoProto.getOtherTeleConfInfo());
                    } else if (ConfMgr.getInstance().getConfDataHelper().ismIsAutoCalledOrCanceledCall()) {
                    } else {
                        // When k0() is true, V1(0) runs without showing the toolbar. Otherwise the
                        // toolbar is shown with auto-hide disabled first, then V1 gets
                        // R.id.btnAudio if h0() is true, else 0.
                        if (this.normalActivity.k0()) {
                            this.normalActivity.V1(0);
                            return;
                        }
                        this.normalActivity.showToolbar(true, false);
                        this.normalActivity.disableToolbarAutoHide();
                        ConfActivityNormal confActivityNormal = this.normalActivity;
                        confActivityNormal.V1(confActivityNormal.h0() ? R.id.btnAudio : 0);
                    }
                }
            }
        }
    }
}
