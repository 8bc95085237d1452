/*
 * EventAction that casts its UI element to LoginActivity and calls onLoginFinished; the resultCode
 * stored at construction is not read by run.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.LoginActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class LoginFinishAction extends EventAction {
    public final long resultCode;

    public LoginFinishAction(LoginActivity f, String title, long resultCode) {
        super(title);
        this.resultCode = resultCode;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        // The target must be a LoginActivity, or the cast throws ClassCastException.
        LoginActivity ui = (LoginActivity) target;
        ui.onLoginFinished();
    }
}
