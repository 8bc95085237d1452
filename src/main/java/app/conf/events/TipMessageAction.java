/*
 * Event action that turns a tip code into a short host mute or unmute message on a ConfActivity.
 * Codes 5 to 8 each select a TipMessageType and a matching string resource; showMessage then
 * receives the type's enum name, a null string, the resolved text and 3000L. Any other code
 * returns without showing anything.
 */
package app.conf.events;

import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.TipMessageType;

import app.conf.call.ConfCallUtil;
import app.meeting.ui.MessageTipDialog2;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class TipMessageAction extends EventAction {
    public final int tipCode;

    @Override
    public void run(IUIElement iUIElement) {
        ConfActivity confActivity = (ConfActivity)iUIElement;
        // Casting null succeeds, so a null element is a no-op here.
        if (confActivity != null) {
            int tipType = this.tipCode;
            String str = ConfCallUtil.TAG;
            FragmentManager supportFragmentManager;
            int tipMessageType;
            TipMessageType tipMessageType2;
            // Worked example: tipCode 6 takes the second branch, so showMessage gets the name
            // TIP_AUDIO_MUTED_BY_HOST_MUTEALL with the mute-all text.
            if (tipType == 5) {
                supportFragmentManager = confActivity.getSupportFragmentManager();
                tipMessageType2 = TipMessageType.TIP_AUDIO_MUTED_BY_HOST;
                tipMessageType = R.string.zm_msg_muted_by_host_32960;
            } else if (tipType == 6) {
                supportFragmentManager = confActivity.getSupportFragmentManager();
                tipMessageType2 = TipMessageType.TIP_AUDIO_MUTED_BY_HOST_MUTEALL;
                tipMessageType = R.string.zm_msg_muted_by_host_mute_all_32960;
            } else if (tipType == 7) {
                supportFragmentManager = confActivity.getSupportFragmentManager();
                tipMessageType2 = TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST;
                tipMessageType = R.string.zm_msg_unmuted_by_host_32960;
            } else {
                // Codes outside 5 to 8, such as 0 or 9, return here, so showMessage is never
                // reached without a type and text chosen.
                if (tipType != 8) {
                    return;
                }
                supportFragmentManager = confActivity.getSupportFragmentManager();
                tipMessageType2 = TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST_UNMUTEALL;
                tipMessageType = R.string.zm_msg_unmuted_by_host_unmute_all_32960;
            }
            MessageTipDialog2.showMessage(supportFragmentManager, tipMessageType2.name(), (String)null, confActivity.getString(tipMessageType), 3000L);
        }
    }

    public TipMessageAction(ConfActivityNormal normal, String key, int tipCode) {
        super(key);
        this.tipCode = tipCode;
    }
}
