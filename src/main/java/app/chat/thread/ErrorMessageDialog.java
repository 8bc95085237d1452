/*
 * Builds an OK-only alert from an ErrorInfo passed in the fragment arguments. The caller sets
 * cancelable on the ErrorInfo before calling show. That one flag is then applied to the fragment,
 * the builder and the created dialog alike.
 */
package app.chat.thread;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import java.io.Serializable;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/** An error with a title and a description, closed with OK. */
public class ErrorMessageDialog extends ZMDialogFragment {
    private static final String ARG_ERROR = "error";

    /** What went wrong; the type tells the errors of one screen apart. */
    public static class ErrorInfo implements Serializable {
        public final String title;
        public final String message;
        public final int type;
        public boolean cancelable = true;

        public ErrorInfo(String title, String message, int type) {
            this.title = title;
            this.message = message;
            this.type = type;
        }
    }

    public static void show(ZMActivity activity, ErrorInfo errorInfo) {
        // A null activity or a null error shows nothing.
        if (activity == null || errorInfo == null) {
            return;
        }
        ErrorMessageDialog dialog = new ErrorMessageDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ERROR, errorInfo);
        dialog.setArguments(args);
        dialog.setCancelable(errorInfo.cancelable);
        dialog.show(activity.getSupportFragmentManager(), ErrorMessageDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast expects the object that show stored under ARG_ERROR.
        ErrorInfo info = (ErrorInfo) requireArguments().getSerializable(ARG_ERROR);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.title = info.title;
        builder.setMessage(info.message);
        builder.cancelable = info.cancelable;
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        // The builder keeps a reference to the dialog made from it, and the dialog's own
        // cancelable flag is set again once the dialog exists.
        AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
        builder.dialog = dialog;
        dialog.setCancelable(info.cancelable);
        return dialog;
    }
}
