package app.util.helper;

import android.content.DialogInterface;

/**
 * The button callback of a dialog whose button only closes it; the dialog closes itself.
 */
public class DefaultDialogCallback implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
