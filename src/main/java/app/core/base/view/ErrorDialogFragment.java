/*
 * Builds an error dialog from arguments stored in a Bundle: each newInstance puts a different set
 * of keys, withArgs attaches them, and onCreateDialog and onDismiss read them back later, so a
 * fragment recreated by the system shows the same dialog. A key that was never put reads as 0 or
 * false.
 */
package app.core.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * An error message with an OK button; the message and title come as string ids or text.
 * Built with finishActivity, dismissing it also closes the activity under it.
 */
public class ErrorDialogFragment extends ZMDialogFragment {
    private static final String ARG_MESSAGE_ID = "messageId";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TITLE_ID = "titleId";
    private static final String ARG_FINISH_ACTIVITY = "finishActivity";

    /**
     * With titleId 0 the dialog gets no title, because onCreateDialog sets a title only for a
     * nonzero id.
     */
    public static ErrorDialogFragment newInstance(int messageId) {
        return newInstance(messageId, 0);
    }

    public static ErrorDialogFragment newInstance(int messageId, int titleId) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, messageId);
        args.putInt(ARG_TITLE_ID, titleId);
        return withArgs(args);
    }

    /**
     * No title id is stored here, so these dialogs never have a title.
     */
    public static ErrorDialogFragment newInstance(int messageId, boolean finishActivity) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, messageId);
        args.putBoolean(ARG_FINISH_ACTIVITY, finishActivity);
        return withArgs(args);
    }

    /**
     * No message id is stored, so getInt reads 0 later and this text is used instead.
     */
    public static ErrorDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        return withArgs(args);
    }

    /**
     * Arguments are set only through this method, which is why onCreateDialog can call
     * requireArguments.
     */
    private static ErrorDialogFragment withArgs(Bundle args) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        int messageId = args.getInt(ARG_MESSAGE_ID);
        // A nonzero message id wins over the text. For example, newInstance("Lost connection")
        // stores only the text, so messageId reads 0 and "Lost connection" is shown.
        builder.setMessage(messageId != 0 ? getString(messageId) : args.getString(ARG_MESSAGE));
        int titleId = args.getInt(ARG_TITLE_ID);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        // Only a positive button is set; dismissing it runs onDismiss like any other way of
        // closing the dialog.
        builder.positiveButtonText = getString(android.R.string.ok);
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        Bundle args = getArguments();
        // Every check must pass before the activity closes. A missing key reads false, so only the
        // finishActivity overload with true ever finishes the activity.
        if (activity != null && args != null && args.getBoolean(ARG_FINISH_ACTIVITY)) {
            activity.finish();
        }
    }
}
