package app.chat.thread;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;

import java.util.Calendar;
import java.util.Locale;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Diagnostics of one feature area (the FEATURE_ values of DiagnosticsTypeDialog): the user tells
 * when the problem happened, today, at a time not in the future, and sends.
 */
public class DiagnosticsFragment extends ZMDialogFragment {
    public static final String ARG_FEATURE = "feature";

    /** When the problem happened. */
    public final Calendar calendar = Calendar.getInstance();
    /** A time picked but not yet applied; cleared when the picker applies it. */
    @Nullable
    public Calendar pendingTime;
    /** The time picker, while shown. */
    @Nullable
    public TimePickerDialog dialog;
    public TextView timeText;
    public Button confirmButton;
    public int feature = -1;

    public static void show(@NonNull Fragment fragment, int feature) {
        Bundle args = new Bundle();
        args.putInt(ARG_FEATURE, feature);
        SimpleActivity.G(fragment, DiagnosticsFragment.class.getName(), args, 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_diagnostics, container, false);
        Bundle args = getArguments();
        feature = args == null ? -1 : args.getInt(ARG_FEATURE, -1);
        timeText = view.findViewById(R.id.txtTime);
        confirmButton = view.findViewById(R.id.btnSend);
        timeText.setOnClickListener(v -> pickTime());
        confirmButton.setOnClickListener(v -> finishFragment(true));
        confirmButton.setEnabled(isTimeValid());
        updateTimeText();
        return view;
    }

    public void pickTime() {
        if (dialog != null) {
            return;
        }
        TimeSetListener listener = new TimeSetListener(this);
        dialog = new TimePickerDialog(requireContext(), listener::onTimeSet,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setOnDismissListener(new DismissClearListener2(this));
        dialog.show();
    }

    /** A problem can't have happened in the future. */
    public boolean isTimeValid() {
        return !calendar.after(Calendar.getInstance());
    }

    public void updateTimeText() {
        timeText.setText(String.format(Locale.US, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
    }
}
