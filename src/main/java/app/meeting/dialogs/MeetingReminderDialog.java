/*
 * Shows a cancelable reminder alert whose title and message depend on the "isOriginalHost"
 * argument. When it is true the host wording is used, otherwise the attendee wording; either way
 * there is one OK button whose listener does nothing beyond the click.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.util.widget.AlertDialog2;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;

public class MeetingReminderDialog extends ZMDialogFragment {

    public MeetingReminderDialog() {
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Missing arguments and a missing key both read as false, so the attendee variant is the
        // default.
        boolean isOriginalHost=arguments!=null&&arguments.getBoolean("isOriginalHost");

        AlertDialog2.Builder builder = new AlertDialog2.Builder(getActivity());
        // Matches the fragment's own setCancelable(true), so back presses can close the reminder.
        builder.params.cancelable = true;

        if(isOriginalHost){
            builder.setTitle(R.string.zm_msg_meeting_player_reminder_for_host_title);
            builder.setMessage(R.string.zm_msg_meeting_player_reminder_for_host);
            builder.setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

        }else{
            builder.setTitle(R.string.zm_msg_meeting_player_reminder_for_attendee_title);
            builder.setMessage(R.string.zm_msg_meeting_player_reminder_for_attendee);
            builder.setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

        }

        return builder.create();
    }

    /**
     * Adds nothing to the base onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

}
