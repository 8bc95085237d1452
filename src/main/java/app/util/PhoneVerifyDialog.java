/*
 * A waiting dialog with a spinner and a single message. Each factory stores either a string
 * resource id or a literal text in the fragment arguments. onCreateDialog reads them back and
 * prefers the resource id when it is nonzero. Because the message lives in the arguments, a
 * fragment the framework recreates shows the same text.
 */
package app.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A waiting dialog with one message, shown while a phone number or code is being verified.
 */
public class PhoneVerifyDialog extends ZMDialogFragment {
    private static final String ARG_MESSAGE_RES = "messageRes";
    private static final String ARG_MESSAGE = "message";

    public static PhoneVerifyDialog newInstance(int messageRes) {
        PhoneVerifyDialog dialog = new PhoneVerifyDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_RES, messageRes);
        dialog.setArguments(args);
        return dialog;
    }

    public static PhoneVerifyDialog newInstance(String message) {
        PhoneVerifyDialog dialog = new PhoneVerifyDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ProgressDialog dialog = new ProgressDialog(requireContext());
        // getInt gives 0 when the key is absent, so a dialog built from a String reads 0 here and
        // falls back to the text. A dialog built with resource id 0 finds no text either and
        // passes null.
        int messageRes = args.getInt(ARG_MESSAGE_RES);
        dialog.setMessage(messageRes != 0 ? getString(messageRes) : args.getString(ARG_MESSAGE));
        // Indeterminate means no progress value is tracked; only the spinning indicator shows.
        dialog.setIndeterminate(true);
        return dialog;
    }
}
