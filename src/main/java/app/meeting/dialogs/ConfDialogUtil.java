package app.meeting.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMActivity;

/** Dialog helpers of the conference screen. */
public class ConfDialogUtil {
    /**
     * Closes the dialogs the conference screen shows, before a join prompt opens in their place;
     * the name/password dialog only when includeNamePassword is set.
     */
    public static void dismissDialogs(ZMActivity activity, boolean includeNamePassword) {
        FragmentManager fm = activity.getSupportFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getShowsDialog()
                    && (includeNamePassword || !(fragment instanceof NamePasswordDialog))) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
