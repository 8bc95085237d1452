/*
 * Queued UI event that holds a login view and a result code. Running it calls the view's
 * secondary-event handler whatever the stored code is.
 */
package app.signin;

import androidx.annotation.NonNull;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class SecondaryAction extends EventAction {
    public final LoginView2 loginView;

    public final long result;

    public SecondaryAction(LoginView2 loginView2, String str, long j) {
        super(str);
        this.loginView = loginView2;
        this.result = j;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        this.loginView.onSecondaryEvent();
    }
}
