package app.meeting.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

/** Dialogs of the meeting layer shown straight over an activity. */
public class MeetingDialogs {

    /**
     * Asks the user to confirm: the title, the message, and OK (which goes to the listener) or
     * Cancel (which only closes the dialog).
     */
    public static AlertDialog2 showConfirmDialog(FragmentActivity activity, String title, String message,
                                                 DialogInterface.OnClickListener listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.positiveButtonText = activity.getString(R.string.zm_btn_ok);
        builder.positiveButtonListener = listener;
        builder.negativeButtonText = activity.getString(R.string.zm_btn_cancel);
        AlertDialog2 dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
