/*
 * Queued activity event that shows a sign-in prompt for the government environment once a suitable
 * activity is in front. isValidActivity rules out the launcher, integration, join-by-URL and
 * welcome screens. The task stays in this process and allows one instance. run builds an
 * AlertDialog2 whose positive button hands this task, with its login parameter, to
 * SsoLogoutClickListener.
 */
package app.conf.events;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.IntegrationActivity;
import com.zipow.videobox.JoinByURLActivity;
import com.zipow.videobox.LauncherActivity;
import com.zipow.videobox.WelcomeActivity;
import com.zipow.videobox.ptapp.PTAppProtos;

import lib.android.util.event.ActivityEventAction;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;

public class GovSignInDialogTask extends ActivityEventAction {
    /**
     * Read by SsoLogoutClickListener when the user confirms.
     */
    public PTAppProtos.WebLaunchedToLoginParam loginParam;

    public GovSignInDialogTask(String key, @NonNull PTAppProtos.WebLaunchedToLoginParam param) {
        super(key);
        loginParam = param;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        // Compares fully qualified class names; any other name, including null, is accepted.
        return !LauncherActivity.class.getName().equals(activityName) &&
                !IntegrationActivity.class.getName().equals(activityName) &&
                !JoinByURLActivity.class.getName().equals(activityName) &&
                !WelcomeActivity.class.getName().equals(activityName);
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public void run(ZMActivity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = activity.getString(R.string.zm_sign_in_gov_title_130953);
        builder.contentType = 1;
        builder.setMessage(builder.context.getString(R.string.zm_sign_in_gov_msg_130953));
        builder.positiveButtonListener = new SsoLogoutClickListener(this);
        builder.positiveButtonText = builder.context.getString(R.string.zm_login_to_start_conf);
        CancelClickListener cancelListener = new CancelClickListener(this);
        builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeButtonListener = cancelListener;
        // The dialog is built from the builder's fields and linked back into builder.dialog.
        AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
        builder.dialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        // The later setCancelable(true) takes effect over the builder's value, so the back key can
        // dismiss the dialog while touches outside cannot.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }
}
