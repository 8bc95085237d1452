/*
 * Hides the soft keyboard when a touch starts on the watched view while the host input dialog has
 * a focused view.
 */
package app.chat.thread;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.CommonUtil;

public class KeyboardHideTouchListener implements View.OnTouchListener {

    public final LogoutDialogFragment.InputDialogFragment host;

    public KeyboardHideTouchListener(LogoutDialogFragment.InputDialogFragment inputDialogFragment) {
        this.host = inputDialogFragment;
    }

    @Override
    public boolean onTouch(View view, @NonNull MotionEvent motionEvent) {
        // Checked only on ACTION_DOWN, so each gesture hides the keyboard once rather than on
        // every move event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Dialog dialog = this.host.dialog;
            if (dialog != null && dialog.getCurrentFocus() != null) {
                CommonUtil.hideKeyboard(host.getActivity(), host.dialog.getCurrentFocus(), 0);
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
