/*
 * Queued UI event that holds a login view and a result code. Running it only triggers the view's
 * retry of the login.
 */
package app.signin;

import androidx.annotation.NonNull;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class RetryAction extends EventAction {
    public final LoginView2 loginView;

    public final long result;

    public RetryAction(LoginView2 loginView2, String str, long j) {
        super(str);
        this.loginView = loginView2;
        this.result = j;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        this.loginView.retryLogin();
    }
}
