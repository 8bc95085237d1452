package app.meeting.ui;

import android.content.DialogInterface;

import app.conf.events.DialogOwner;

/**
 * Dialog click listener that does nothing.
 */
public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(DialogOwner host) {}

    /**
     * Any dismissal on click is left to the dialog itself; this listener adds no effect.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
