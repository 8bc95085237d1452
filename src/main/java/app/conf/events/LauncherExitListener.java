/*
 * Dialog click handler that cancels the dialog and then finishes the launcher activity. The button
 * index is ignored, so every button this listener is attached to exits.
 */
package app.conf.events;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.zipow.videobox.LauncherActivity;

public class LauncherExitListener implements DialogInterface.OnClickListener {
    public final LauncherActivity activity;

    public LauncherExitListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
