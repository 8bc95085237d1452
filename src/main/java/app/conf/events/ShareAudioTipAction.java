/*
 * Event action that shows a 3000 ms tip about audio sharing on the conference screen. If a share
 * session exists, it checks presenterIsSharingAudio and shows either the muted-for-sharing-started
 * or the unmuted-for-sharing-stopped message through MessageTipDialog2. The TipMessageType name
 * serves as the tip id. Without a share session nothing is shown.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.TipMessageType;

import java.util.Objects;

import app.meeting.ui.MessageTipDialog2;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ShareAudioTipAction extends EventAction {
    public ShareAudioTipAction(ConfActivityNormal confActivityNormal, String name) {
        super(name);
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ConfActivityNormal activity = (ConfActivityNormal) iUIElement;
        String str = ConfActivityNormal.o1;
        Objects.requireNonNull(activity);
        ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
        // isSharingOut defaults to false for a null shareObj, but the null check below skips both
        // tips in that case anyway.
        boolean isSharingOut = shareObj == null ? false : shareObj.presenterIsSharingAudio();
        if (shareObj != null) {
            if (isSharingOut) {
                MessageTipDialog2.showMessage(activity.getSupportFragmentManager(), TipMessageType.TIP_MUTED_FOR_SHARING_AUDIO_STARTED.name(), null, activity.getString(R.string.zm_msg_muted_for_sharing_audio_started), 3000);
            } else {
                MessageTipDialog2.showMessage(activity.getSupportFragmentManager(), TipMessageType.TIP_UNMUTED_FOR_SHARING_AUDIO_STOPPED.name(), null, activity.getString(R.string.zm_msg_unmuted_for_sharing_audio_stopped), 3000);
            }
        }
    }
}
