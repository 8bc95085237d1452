package app.ui.picker;

import android.widget.TimePicker;

/**
 * Told the time picked in a time picker.
 */
public interface TimePickerListener {
    void onTimeSet(TimePicker timePicker, int hourOfDay, int minute);
}
