package app.chat.session;

import android.content.DialogInterface;

/** Back on the attachment preview's "waiting" dialog: the preview stops tracking the dialog. */
public class SaveImageCancelListener implements DialogInterface.OnCancelListener {
    public final ContentPreviewFragment fragment;

    public SaveImageCancelListener(ContentPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (fragment.progressDialog == dialog) {
            fragment.progressDialog = null;
        }
    }
}
