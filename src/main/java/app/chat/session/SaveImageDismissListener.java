package app.chat.session;

import android.content.DialogInterface;

/** The attachment preview's "waiting" dialog has gone: the preview stops tracking it. */
public class SaveImageDismissListener implements DialogInterface.OnDismissListener {
    public final ContentPreviewFragment fragment;

    public SaveImageDismissListener(ContentPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the dialog tracked now is let go; a newer one stays tracked.
        if (fragment.progressDialog == dialog) {
            fragment.progressDialog = null;
        }
    }
}
