/*
 * Shows and changes the do-not-disturb start and end times held in the messenger's notification
 * settings. Each read goes back to the settings through setting(), so the texts and the pickers
 * always start from the stored values. Nothing is shown or opened when the settings manager is
 * absent. Both pickers pass the picked time to listener objects that hold this fragment, and the
 * shared dialog field allows only one picker to be open at a time.
 */
package app.chat.thread;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.NotificationSettingMgr;

import java.util.Calendar;
import java.util.Locale;

import base.android.lib.widget.TimeSelectDialog;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The chat's do-not-disturb hours: from a start time to an end time, each picked in a time picker and
 * applied to the notification settings at once.
 */
public class DndSettingsFragment extends ZMDialogFragment {
    public TextView startTimeText;
    public TextView endTimeText;
    /** The picker of the start time, while shown. */
    @Nullable
    public TimePickerDialog startTimePicker;
    /** The picker of the end time, while shown. */
    @Nullable
    public TimeSelectDialog timePickerDialog;
    /** The dialog the screen shows, while shown. */
    @Nullable
    public Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_dnd_settings, container, false);
        startTimeText = view.findViewById(R.id.txtStartTime);
        endTimeText = view.findViewById(R.id.txtEndTime);
        startTimeText.setOnClickListener(v -> pickStartTime());
        endTimeText.setOnClickListener(v -> pickEndTime());
        refresh();
        return view;
    }

    /**
     * Fetched again on each call; null when PTApp has no notification settings manager.
     */
    @Nullable
    private NotificationSettingMgr.DndSetting setting() {
        NotificationSettingMgr mgr = PTApp.getInstance().getNotificationSettingMgr();
        return mgr == null ? null : mgr.getDndSettings();
    }

    /**
     * Zero-padded 24-hour text, so 7:05 in the morning gives "07:05"; Locale.US keeps the digits
     * ASCII whatever the device language is.
     */
    private static String format(Calendar time) {
        return String.format(Locale.US, "%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
    }

    public void pickStartTime() {
        NotificationSettingMgr.DndSetting setting = setting();
        // A picker of either kind that is already open blocks a second one, and so do missing
        // settings.
        if (setting == null || dialog != null) {
            return;
        }
        DndStartTimeListener listener = new DndStartTimeListener(this);
        Calendar start = setting.getStart();
        // Opens on the stored start time, in 24-hour mode.
        startTimePicker = new TimePickerDialog(requireContext(), listener::onTimeSet,
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), true);
        dialog = startTimePicker;
        // Clearing both fields on dismissal is what lets the next tap open a picker again.
        startTimePicker.setOnDismissListener(d -> {
            startTimePicker = null;
            dialog = null;
        });
        startTimePicker.show();
    }

    public void pickEndTime() {
        NotificationSettingMgr.DndSetting setting = setting();
        if (setting == null || dialog != null) {
            return;
        }
        Calendar end = setting.getEnd();
        // Same guard and 24-hour setup as the start picker, but with the library's
        // TimeSelectDialog, seeded from the stored end time.
        timePickerDialog = new TimeSelectDialog(requireContext(), new DndEndTimeListener(this),
                end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), true);
        dialog = timePickerDialog;
        timePickerDialog.setOnDismissListener(new DismissClearListener(this));
        timePickerDialog.show();
    }

    public void updateStartTimeText() {
        NotificationSettingMgr.DndSetting setting = setting();
        // The text is empty when the settings can't be read.
        startTimeText.setText(setting == null ? "" : format(setting.getStart()));
    }

    /** Shows the hours as the settings hold them. */
    public void refresh() {
        updateStartTimeText();
        NotificationSettingMgr.DndSetting setting = setting();
        endTimeText.setText(setting == null ? "" : format(setting.getEnd()));
    }
}
