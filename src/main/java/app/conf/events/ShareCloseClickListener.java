/*
 * Dialog click listener that cancels the dialog and finishes the MMShareActivity.
 * overridePendingTransition(0, 0) after finish() turns off the exit animation.
 */
package app.conf.events;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.zipow.videobox.MMShareActivity;

public class ShareCloseClickListener implements DialogInterface.OnClickListener {
    public final MMShareActivity activity;

    public ShareCloseClickListener(MMShareActivity mmShareActivity) {
        this.activity = mmShareActivity;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int id) {
        // cancel() rather than dismiss() also triggers any cancel listener set on the dialog.
        dialog.cancel();
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}
