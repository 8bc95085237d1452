package app.meeting.dialogs;

import android.view.View;

/** FingerprintDialog's Cancel button: closes the dialog without a result. */
public class AvatarClickHandler implements View.OnClickListener {
    public final FingerprintDialog dialog;

    public AvatarClickHandler(FingerprintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
