package app.meeting.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A tip over the conference screen (shown under TAG); a tap elsewhere on the meeting closes it. */
public class ConfTipFragment extends ZMDialogFragment {
    public static final String TAG = ConfTipFragment.class.getName();

    /** Closes the tip, if one is shown. */
    public static void dismissTip(FragmentManager fm) {
        Fragment tip = fm.findFragmentByTag(TAG);
        if (tip instanceof ConfTipFragment) {
            ((ConfTipFragment) tip).dismiss();
        }
    }
}
