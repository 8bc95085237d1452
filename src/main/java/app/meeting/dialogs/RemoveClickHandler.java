package app.meeting.dialogs;

import android.view.View;

/**
 * FingerprintDialog's "Enter password" button: closes the dialog and tells the host that the
 * fingerprint gave no result, so it asks for the password instead.
 */
public class RemoveClickHandler implements View.OnClickListener {
    public final FingerprintDialog dialog;

    public RemoveClickHandler(FingerprintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        if (dialog.resultCallback != null) {
            dialog.resultCallback.onFailed();
        }
    }
}
