/*
 * Event action that shows an ErrorCodeDialog on a ConfActivity for the error code given at
 * construction. The code reaches the dialog through its argument bundle under the key
 * arg_error_code, and the dialog is added to the support fragment manager tagged with its class
 * name.
 */
package app.conf.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.ConfActivity;

import app.meeting.dialogs.ErrorCodeDialog;

import java.util.Objects;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ShowErrorCodeAction extends EventAction {
    public final int errorCode;

    public ShowErrorCodeAction(ConfActivity fragmentActivity, String str, int i) {
        super(str);
        this.errorCode = i;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ConfActivity confActivity = (ConfActivity) iUIElement;
        int i = this.errorCode;
        String str = ConfActivity.I;
        // A null element passes the cast but throws NullPointerException here.
        Objects.requireNonNull(confActivity);
        // A code of 0 shows nothing; any other value, negative ones included, opens the dialog.
        if (i != 0) {
            FragmentManager supportFragmentManager = confActivity.getSupportFragmentManager();
            ErrorCodeDialog errorCodeDialog = new ErrorCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("arg_error_code", i);
            errorCodeDialog.setArguments(bundle);
            errorCodeDialog.show(supportFragmentManager, ErrorCodeDialog.class.getName());
        }
    }
}
