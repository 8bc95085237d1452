package app.chat.thread;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The sign-out dialogs of the chat screens.
 */
public class LogoutDialogFragment {
    /**
     * A dialog asking for one line of input before signing out; touching outside the input hides
     * the keyboard.
     */
    public static class InputDialogFragment extends ZMDialogFragment {
        /** The dialog shown, once created. */
        @Nullable
        public Dialog dialog;
        @Nullable
        public EditText input;

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            FrameLayout content = new FrameLayout(requireContext());
            input = new EditText(requireContext());
            content.addView(input);
            dialog = new android.app.AlertDialog.Builder(requireContext()).setView(content).create();
            content.setOnTouchListener(new KeyboardHideTouchListener(this));
            return dialog;
        }
    }
}
