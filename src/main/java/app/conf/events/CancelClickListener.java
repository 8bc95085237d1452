/*
 * Dialog button listener whose click handler does no work; the task passed to its constructor is
 * not kept.
 */
package app.conf.events;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(GovSignInDialogTask govSignInDialogTask) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
