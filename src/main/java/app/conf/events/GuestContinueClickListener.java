/*
 * Dialog click listener that tells ConfMgr to continue joining as a guest, whichever button id
 * fires it; the activity argument is ignored.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;

public class GuestContinueClickListener implements DialogInterface.OnClickListener {

    public GuestContinueClickListener(ConfActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ConfMgr.getInstance().continueJoinAsGuest();
    }
}
