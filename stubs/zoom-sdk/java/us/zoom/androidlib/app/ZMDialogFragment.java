// Stand-in for the conference SDK's base dialog fragment (us.zoom.androidlib, not available here):
// a plain DialogFragment with only the members the project calls.
package us.zoom.androidlib.app;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

public class ZMDialogFragment extends DialogFragment implements us.zoom.androidlib.util.IUIElement {
    /** Closes the fragment: dismisses it when shown as a dialog, else finishes its activity. */
    public void finishFragment(boolean animate) {
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private final us.zoom.androidlib.util.EventTaskManager eventTaskManager = new us.zoom.androidlib.util.EventTaskManager(this);

    public us.zoom.androidlib.util.EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return eventTaskManager;
    }

    /** Dismisses once the current message is handled. */
    public void postDismiss() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::dismiss);
    }

    /** The dialog of a fragment that has nothing to show: an empty one that closes as soon as it shows. */
    public android.app.Dialog createEmptyDialog() {
        android.app.Dialog dialog = new android.app.Dialog(requireContext());
        dialog.setOnShowListener(shown -> dismissAllowingStateLoss());
        return dialog;
    }

    /** Whether a dialog under that tag may be shown: not while one is already there. */
    public static boolean shouldShow(androidx.fragment.app.FragmentManager p0, String p1, Object p2) {
        return p0.findFragmentByTag(p1) == null;
    }

    public void setLabel(String p0) {
    }

    public void setIcon(Object p0) {
    }

    public us.zoom.androidlib.util.EventTaskManager getEventTaskManager() {
        return eventTaskManager;
    }

    /** Asks for runtime permissions; the answer comes to onRequestPermissionsResult. */
    public void zm_requestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /** Whether the permission is granted (0) or not. */
    public int checkSelfPermission(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), permission);
    }
}
