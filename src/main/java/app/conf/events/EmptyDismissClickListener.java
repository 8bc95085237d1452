/*
 * Dialog click listener whose onClick does nothing, so a button can be wired with no extra action
 * on press.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivityNormal;

public class EmptyDismissClickListener implements DialogInterface.OnClickListener {

    public EmptyDismissClickListener(ConfActivityNormal confActivityNormal) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
