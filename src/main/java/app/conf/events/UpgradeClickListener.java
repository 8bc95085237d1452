/*
 * Dialog click listener that starts the upgrade through UpgradeUtil.upgradeByUrl with the stored
 * MeetingEndMessageActivity.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.MeetingEndMessageActivity;
import com.zipow.videobox.util.UpgradeUtil;

public class UpgradeClickListener implements DialogInterface.OnClickListener {
    public final MeetingEndMessageActivity activity;

    public UpgradeClickListener(MeetingEndMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The upgrade call comes first, so the dialog is dismissed only after upgradeByUrl
        // returns.
        UpgradeUtil.upgradeByUrl(this.activity);
        dialog.dismiss();
    }
}
