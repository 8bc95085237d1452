/*
 * Puts the SDK's join form into a titled dialog; no button texts are set, so the form view itself
 * is all the user works with.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.JoinConfView;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The join-a-meeting dialog: the SDK's join form (JoinConfView) in a dialog. */
public class MeetingJoinDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.confdlg_join_meeting);
        // CONTENT_CUSTOM makes the builder show customView as the body instead of a message.
        builder.contentType = AlertDialogBuilder.CONTENT_CUSTOM;
        // A new form view is made on each onCreateDialog call.
        builder.customView = new JoinConfView(requireActivity());
        return builder.create();
    }
}
