package app.meeting.ui;

import app.meeting.dialogs.HostSelectDialog;

/** The host picker's listener: the picked host's label goes to its owner's "Host by" row. */
public class HostFilterCallback implements HostSelectDialog.HostSelectListener {
    public final HostByClickListener owner;

    public HostFilterCallback(HostByClickListener owner) {
        this.owner = owner;
    }
}
