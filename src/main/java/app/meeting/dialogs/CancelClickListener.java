/*
 * Click handler that tells the dialog's callback, if one is set, that the user cancelled, then
 * dismisses the dialog in either case.
 */
package app.meeting.dialogs;

import android.view.View;

public class CancelClickListener implements View.OnClickListener{
    public final CancelableDialog dialog;

    public CancelClickListener(CancelableDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CancelableDialog.Callback callback = dialog.callback;
        if (callback != null){
            callback.onCancel();
        }
        dialog.dismiss();
    }

}
