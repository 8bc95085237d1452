package app.signin;

import androidx.fragment.app.FragmentActivity;

import app.core.base.view.ErrorDialogFragment;

/**
 * Shows a sign-in message or error over an activity, as an error dialog with an OK button.
 */
public class DialogUtils2 {
    public static void showErrorDialog(FragmentActivity activity, String message) {
        showAlert(activity, message);
    }

    public static void showMessage(FragmentActivity activity, String message) {
        showAlert(activity, message);
    }

    public static void showAlert(FragmentActivity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ErrorDialogFragment.newInstance(message).show(activity.getSupportFragmentManager(), ErrorDialogFragment.class.getName());
    }
}
