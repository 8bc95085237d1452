/*
 * Runnable that shows the audio-transfer-to-meeting pop-up over the given CallingActivity, reading
 * that activity's transferParam at run time rather than at construction.
 */
package app.conf.events;

import com.zipow.videobox.CallingActivity;
import com.zipow.videobox.util.SipPopUtils;

public class TransferToMeetingRunnable implements Runnable {
    public final CallingActivity activity;

    public TransferToMeetingRunnable(CallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SipPopUtils.showAudioTransferToMeetingPop(activity, activity.transferParam);
    }
}
