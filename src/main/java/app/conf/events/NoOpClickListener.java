/*
 * Dialog click listener whose onClick does nothing; the DialogOwner argument is not kept.
 */
package app.conf.events;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(DialogOwner owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
