package base.android.lib.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * A dialog to pick a time of day; the pick goes to its listener.
 */
public class TimeSelectDialog extends TimePickerDialog {

    public interface OnTimeSelectedListener {
        void onTimeSelected(TimePicker timePicker, int hourOfDay, int minute);
    }

    public TimeSelectDialog(Context context, OnTimeSelectedListener listener, int hourOfDay, int minute,
                            boolean is24HourView) {
        super(context, (view, hour, min) -> listener.onTimeSelected(view, hour, min), hourOfDay, minute,
                is24HourView);
    }
}
