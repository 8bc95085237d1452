package app.util.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMTip;
import us.zoom.androidlib.widget.ZMTipLayer;

/**
 * A tip shown over the screen: subclasses build the tip view in onCreateTip, and the tip closes on
 * a touch outside it or, when shown with a duration, by itself after that time.
 */
public abstract class TipFragment extends ZMDialogFragment {
    /** Whether the tip window takes the input focus. */
    public boolean mAutoFocus = true;
    private ZMTip tip;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismissAllowingStateLoss;

    public abstract ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, Bundle savedInstanceState);

    public ZMTip getTip() {
        return tip;
    }

    /** Shows the tip; a positive duration (ms) closes it after that time. */
    public void show(FragmentManager fragmentManager, String tag, long duration) {
        show(fragmentManager, tag);
        if (duration > 0) {
            handler.postDelayed(autoDismiss, duration);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tip = onCreateTip(context, LayoutInflater.from(context), savedInstanceState);
        // As in the SDK, a tip is laid out inside a tip layer.
        ZMTipLayer layer = new ZMTipLayer(context);
        layer.addView(tip);
        dialog.setContentView(layer);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (!mAutoFocus) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(autoDismiss);
        super.onDestroy();
    }
}
