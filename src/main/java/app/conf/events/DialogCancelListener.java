/*
 * Dialog cancel listener that sets S0 on the stored ConfActivityNormal to null. Android calls it
 * only when the dialog is cancelled, not on a plain dismiss.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivityNormal;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ConfActivityNormal normalActivity;

    public DialogCancelListener(ConfActivityNormal normalActivity) {
        this.normalActivity = normalActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.normalActivity.S0 = null;
    }
}
