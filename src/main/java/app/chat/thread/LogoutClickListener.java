/*
 * Dialog click handler that starts a logout through the shared LogoutHandler, then clears the
 * owning alert fragment's logout-in-progress flag.
 */
package app.chat.thread;

import android.content.DialogInterface;

import com.zipow.videobox.ptapp.LogoutHandler;

import java.util.Objects;

public class LogoutClickListener implements DialogInterface.OnClickListener {
    
    public final PmiAlertFragment dialog;

    public LogoutClickListener(final PmiAlertFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final PmiAlertFragment dialog = this.dialog;
        final String tag = PmiAlertFragment.TAG;
        // Throws NullPointerException before logout begins if the listener was built with a null
        // fragment.
        Objects.requireNonNull(dialog);
        LogoutHandler.getInstance().startLogout();
        // The flag is reset right after startLogout returns, not when logout completes.
        dialog.setLogoutInProgress(false);
    }
}
