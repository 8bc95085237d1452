/*
 * Click handler for a cancelable dialog's cancel control. It runs the owner's cancel callback when
 * one is set, then always dismisses the owner.
 */
package app.meeting.dialogs;

import android.view.View;

/**
 * [取消] 的監聽器類
 */
public class CloseClickListener implements View.OnClickListener {
    public final CancelableDialog owner;

    public CloseClickListener(CancelableDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CancelableDialog.CancelCallback callback = owner.cancelCallback;
        if (callback != null) {
            callback.onCancel();
        }
        owner.dismiss();
    }
}
