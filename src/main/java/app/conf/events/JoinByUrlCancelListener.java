/*
 * Dialog button handler that cancels the dialog and then finishes the JoinByURLActivity; which is
 * not checked, so every button does this.
 */
package app.conf.events;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.zipow.videobox.JoinByURLActivity;

public class JoinByUrlCancelListener implements DialogInterface.OnClickListener {
    public final JoinByURLActivity activity;

    public JoinByUrlCancelListener(JoinByURLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
