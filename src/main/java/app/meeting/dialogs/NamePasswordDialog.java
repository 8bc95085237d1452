/*
 * Asks for a screen name, a meeting password or both for the hosting ConfActivity; the arguments
 * decide which fields show and whether an incorrect-password message appears. onCreateDialog
 * inflates the form and makes this fragment the text watcher and editor-action listener of both
 * fields. onResume then takes over the OK button so that a tap validates instead of closing the
 * dialog. submit dismisses the dialog and hands the values to ConfCallUtil.handleJoinPassword,
 * while cancelling reports an empty password to ConfMgr and leaves the call.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.helpers.AppHelpers;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.conf.call.ConfCallUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;

import us.zoom.androidlib.app.ZMDialogFragment;

public class NamePasswordDialog extends ZMDialogFragment implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * Both flags default to true and are replaced from the arguments in onCreateDialog. They drive
     * panel visibility, validation and the OK button state.
     */
    public boolean showScreenName = true;
    public boolean showPassword = true;
    /**
     * Stays null until onResume fetches the positive button, so updateButtonState does nothing
     * before then.
     */
    public Button okButton = null;
    public EditText screenNameField = null;
    public EditText passwordField = null;

    public NamePasswordDialog() {
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        String screenName = "";
        boolean passwordError = false;
        final Bundle args = getArguments();
        if (args != null) {
            screenName = args.getString("screenName");
            passwordError = args.getBoolean("passwordError", false);
            showScreenName = args.getBoolean("showScreenName", true);
            showPassword = args.getBoolean("showPassword", true);
        }

        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.zm_name_password, null, false);
        screenNameField = view.findViewById(R.id.edtScreenName);
        passwordField = view.findViewById(R.id.edtPassword);
        final TextView txtInstructions = view.findViewById(R.id.txtInstructions);
        final View panelScreenName = view.findViewById(R.id.panelScreenName);
        final View panelPassword = view.findViewById(R.id.panelPassword);

        if (!showScreenName) {
            panelScreenName.setVisibility(View.GONE);
        } else {
            screenNameField.setText(screenName);
        }

        if (!showPassword) {
            panelPassword.setVisibility(View.GONE);
        }
        // The incorrect-password message takes priority over the mode-specific instructions. With
        // both fields hidden and no error, the layout's own text is kept.
        if (passwordError) {
            txtInstructions.setText(R.string.zm_lbl_incorrect_meeting_password);
        } else if (showScreenName && showPassword) {
            txtInstructions.setText(R.string.zm_lbl_name_password_instructions);
        } else if (showScreenName) {
            txtInstructions.setText(R.string.zm_lbl_name_instructions);

        } else if (showPassword) {
            txtInstructions.setText(R.string.zm_lbl_password_instructions);
        }

        if (showScreenName) {
            screenNameField.setImeOptions(EditorInfo.IME_ACTION_GO);
            screenNameField.setOnEditorActionListener(this);
        }
        // The password field gets the Go action only when the name field is hidden or no name was
        // passed in. For example, a shown name field prefilled with "Ann" leaves the password
        // field without a Go listener, so only the name field's Go submits.
        if (showPassword && (!showScreenName || !StringUtil.isNonEmpty(screenName))) {
            passwordField.setImeOptions(EditorInfo.IME_ACTION_GO);
            passwordField.setOnEditorActionListener(this);
        }
        // Watchers go on both fields even when a panel is hidden; the button check ignores a
        // hidden field through its flag.
        screenNameField.addTextChangedListener(this);
        passwordField.addTextChangedListener(this);

        final FragmentActivity activity = getActivity();
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.customView = view;
        builder.contentType = 5;
        builder.customViewPadding = false;
        builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        builder.positiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // We override the listener to prevent the dialog from closing
                // when the user taps the OK button; we'll dismiss it later
                // if/when appropriate.
            }
        };
        builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);
        AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
        builder.dialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        return alertDialog;
    }

    /**
     * Runs for the Cancel button, which calls dialog.cancel(), and also for back presses or
     * outside taps, since the dialog is cancelable. It assumes the host is a ConfActivity, answers
     * the password prompt with empty values and true, then leaves the call.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        CommonUtil.hideKeyboard(getActivity(), okButton, 0);
        ConfActivity confActivity = (ConfActivity) getActivity();
        if (confActivity != null) {
            ConfMgr.getInstance().onUserInputPassword("", "", true);
            ConfCallUtil.leaveCall(confActivity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonState();
    }

    /**
     * OK is enabled only when every visible field holds text. For example, with both fields shown,
     * a name "Ann" and an empty password keep it disabled.
     */
    public final void updateButtonState() {
        if (okButton != null) {
            okButton.setEnabled(!((showScreenName && !AppHelpers.isTextNonEmpty(screenNameField)) || (showPassword && !AppHelpers.isTextNonEmpty(passwordField))));
        }
    }

    /**
     * handle EditView enter action
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Go from either wired field submits and consumes the event; other actions return false so
        // the default handling runs.
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
                submit();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Override the button handler here so we can prevent the dialog from being closed prematurely.
        okButton = ((AlertDialog2) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // handled is true when a required field is empty; the tap then does nothing
                    // and the dialog stays open.
                    boolean handled = (showScreenName && !AppHelpers.isTextNonEmpty(screenNameField)) || (showPassword && !AppHelpers.isTextNonEmpty(passwordField));
                    if (!handled) {
                        submit();
                    }
                }
            });
        }
        // Runs once here so the initial state reflects text that is already present, such as a
        // prefilled screen name.
        updateButtonState();
    }

    public final void submit() {
        final FragmentActivity activity = getActivity();
        CommonUtil.hideKeyboard(activity, okButton, 0);
        String password = passwordField.getText().toString();
        // The name is trimmed but the password is taken as typed, so a name of only spaces counts
        // as empty here even if the button was enabled.
        String screenName = AppHelpers.trimmedText(screenNameField);
        boolean canContinue = true;

        // The password is checked before the name, so when both are empty focus goes to the
        // password field and the dialog stays open.
        if (showPassword && password.length() == 0) {
            passwordField.requestFocus();
            canContinue = false;
        } else if (showScreenName && screenName.length() == 0) {
            screenNameField.requestFocus();
            canContinue = false;
        }

        if (canContinue) {

            // Dismisses before handing off, allowing state loss so the dismissal does not fail
            // after the activity has saved its state.
            dismissAllowingStateLoss();

            //Now continue the work
            ConfActivity confActivity = (ConfActivity) getActivity();
            if (confActivity != null) {
                ConfCallUtil.handleJoinPassword(confActivity, password, screenName);
            }
        }
    }
}
