/*
 * Shows a short text over the meeting as a titleless dialog fragment. show() dismisses any
 * fragment under TAG and then adds the new one at once, and onCreateDialog builds the padded text
 * view from the arguments, placed by the isConfUI flag. onStart schedules the self-dismissal and
 * onStop cancels it. Because the text, duration and placement all live in the arguments, a
 * recreated fragment rebuilds the same toast.
 */
package app.meeting.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A toast shown over the meeting as a small dialog fragment: the text stays for the given
 * duration, then the fragment dismisses itself; a duration of 0 keeps it. A newer toast replaces
 * one still shown.
 */
public class ConfToastHelper extends ZMDialogFragment {
    public static final String TAG = ConfToastHelper.class.getName();
    private static final String ARG_TEXT = "text";
    private static final String ARG_DURATION = "duration";
    private static final String ARG_CONF_UI = "isConfUI";

    /**
     * Posting to the main looper keeps the dismissal on the UI thread; each toast has its own
     * handler, so onStop clears only its own callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(FragmentManager fragmentManager, CharSequence text, long durationMs, boolean isConfUI) {
        // Once the manager has saved its state, showing a fragment would throw, so the toast is
        // dropped instead.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        DialogFragment old = (DialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (old != null) {
            old.dismissAllowingStateLoss();
        }
        ConfToastHelper toast = new ConfToastHelper();
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TEXT, text);
        args.putLong(ARG_DURATION, durationMs);
        args.putBoolean(ARG_CONF_UI, isConfUI);
        toast.setArguments(args);
        // showNow commits at once, so the new toast is already under TAG when show() is called
        // again right away, and it gets replaced; a deferred commit could leave it out of that
        // lookup.
        toast.showNow(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(requireContext());
        // Converts 12 dp to pixels, e.g. a density of 2.0 gives 24 px on every side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(args.getCharSequence(ARG_TEXT));
        dialog.setContentView(text);
        Window window = dialog.getWindow();
        if (window != null) {
            // In the meeting screen the toast sits at the bottom, above the toolbar; elsewhere centred.
            window.setGravity(args.getBoolean(ARG_CONF_UI) ? Gravity.BOTTOM : Gravity.CENTER);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        long durationMs = requireArguments().getLong(ARG_DURATION);
        // Zero or negative durations schedule nothing, so such a toast stays until it is closed
        // some other way.
        if (durationMs > 0) {
            // When the toast stops before the delay ends, onStop removes this callback, so it
            // never runs on a stopped fragment.
            handler.postDelayed(this::dismissAllowingStateLoss, durationMs);
        }
    }

    @Override
    public void onStop() {
        // The null token removes every pending callback; on a later onStart the full duration is
        // posted again, so a toast stopped after 1 s of a 3 s duration stays a fresh 3 s after it
        // returns.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }
}
