/*
 * Builds an alert telling the user that the Intune portal app must be installed. It offers a
 * download button and a Cancel button that finishes the hosting activity. Both the fragment and
 * the dialog are non-cancelable, so back presses and outside taps cannot close it.
 */
package app.meeting.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;

public class IntuneInstallDialog extends ZMDialogFragment {
    public final static String TAG = IntuneInstallDialog.class.getSimpleName();

    /**
     * Set in the constructor, so the fragment is non-cancelable from creation, before any dialog
     * exists.
     */
    public IntuneInstallDialog() {
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Activity activity = getActivity();
        // With no attached activity there is no context for the builder or string resources, so a
        // placeholder from createEmptyDialog is returned instead.
        if (activity == null) {
            return createEmptyDialog();
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.contentType = 1;
        builder.setMessage(builder.context.getString(R.string.zm_alert_need_install_intune_portal_153711));

        builder.cancelable = false;
        builder.positiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        builder.positiveButtonText = builder.context.getString(R.string.zm_alert_no_browser_btn_go_to_download_100635);
        builder.negativeButtonText = builder.context.getString(R.string.zm_date_time_cancel);
        builder.negativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Any exception from finishing the activity is swallowed, so tapping Cancel
                    // never crashes.
                    activity.finish();
                } catch (Exception e) {
                }
            }
        };

        AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
        // The builder keeps a reference back to the dialog built from it.
        builder.dialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        return alertDialog;
    }

}
