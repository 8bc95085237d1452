package app.chat.ui;

import android.content.DialogInterface;

/** "Cancel" on the delete-file prompt: the prompt closes and the file stays. */
public class DeleteFileCancelListener implements DialogInterface.OnClickListener {
    public final MessageFragment host;

    public DeleteFileCancelListener(MessageFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
