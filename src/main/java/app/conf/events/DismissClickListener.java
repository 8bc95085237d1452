/*
 * Dialog click listener that only dismisses the dialog it belongs to; the
 * MeetingEndMessageActivity argument is accepted but not kept.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.MeetingEndMessageActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MeetingEndMessageActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
