package app.meeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.meeting.dialogs.HostSelectDialog;
import us.zoom.androidlib.app.ZMActivity;

/**
 * The "Host by" row of the meeting list: opens the host picker with the current host marked; the
 * picked host filters the list and is shown in txtHostBy.
 */
public class HostByClickListener implements View.OnClickListener {
    public final MeetingInfo meeting;
    public final Context context;
    public final String hostId;
    public final TextView txtHostBy;

    public HostByClickListener(MeetingInfo meeting, Context context, String hostId, TextView txtHostBy) {
        this.meeting = meeting;
        this.context = context;
        this.hostId = hostId;
        this.txtHostBy = txtHostBy;
    }

    @Override
    public void onClick(View view) {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("ARG_PERSON_ID", hostId);
        HostSelectDialog dialog = new HostSelectDialog();
        dialog.setArguments(args);
        dialog.listener = new HostFilterCallback(this);
        dialog.show(((ZMActivity) context).getSupportFragmentManager(), HostSelectDialog.class.getName());
    }
}
