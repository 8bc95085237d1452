/*
 * Applies a picked time to the owning DiagnosticsFragment: clears its pending time, writes the
 * hour and minute into its calendar, then updates the confirm button and time text.
 */
package app.chat.thread;

import android.widget.TimePicker;

import app.ui.picker.TimePickerListener;

public class TimeSetListener implements TimePickerListener {
    public final DiagnosticsFragment owner;

    public TimeSetListener(DiagnosticsFragment diagnosticsHelper) {
        this.owner = diagnosticsHelper;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        owner.pendingTime = null;
        owner.calendar.set(11, hourOfDay);
        owner.calendar.set(12, minute);
        // The validity check runs after both fields are set, so it judges the newly picked time.
        owner.confirmButton.setEnabled(owner.isTimeValid());
        owner.updateTimeText();
    }
}
