package app.meeting.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Opens the interpretation language tip from the meeting's menus.
 */
public class ConfReturnHelper {
    public static void show(@Nullable ZMActivity activity) {
        showLanguageSelector(activity);
    }

    /** Shows the interpretation tip once; nothing happens without an activity. */
    public static void showLanguageSelector(@Nullable ZMActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (InterpretationTip.isShown(fm)) {
            return;
        }
        InterpretationTip tip = new InterpretationTip();
        tip.setArguments(new Bundle());
        tip.show(fm, InterpretationTip.class.getName());
    }
}
