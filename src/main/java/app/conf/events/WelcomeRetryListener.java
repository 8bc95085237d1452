/*
 * Dialog button handler that calls I(100) on the stored WelcomeActivity; which is not checked, so
 * every button does this.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.WelcomeActivity;

public class WelcomeRetryListener implements DialogInterface.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeRetryListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.I(100);
    }
}
