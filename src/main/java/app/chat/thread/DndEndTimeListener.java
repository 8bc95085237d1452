/*
 * Applies a time picked in a dialog as the end of the Dnd setting. It drops the fragment's dialog
 * reference, fetches the current setting from the notification manager, replaces its end time,
 * applies the setting and refreshes the fragment.
 */
package app.chat.thread;

import android.widget.TimePicker;

import base.android.lib.widget.TimeSelectDialog;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.NotificationSettingMgr;

import java.util.Calendar;

public class DndEndTimeListener implements TimeSelectDialog.OnTimeSelectedListener {

    public final DndSettingsFragment settingsView;

    public DndEndTimeListener(DndSettingsFragment dialogHolder) {
        this.settingsView = dialogHolder;
    }

    @Override
    public void onTimeSelected(TimePicker timePicker, int hourOfDay, int minute) {
        // Cleared first, so the reference is dropped even when a null check below returns early.
        this.settingsView.timePickerDialog = null;
        NotificationSettingMgr notificationSettingMgr = PTApp.getInstance().getNotificationSettingMgr();
        if(notificationSettingMgr == null) {
            return;
        }

        NotificationSettingMgr.DndSetting dndSetting = notificationSettingMgr.getDndSettings();
        if(dndSetting == null) {
            return;
        }

        // 11 = Calendar.HOUR_OF_DAY, 12 = Calendar.MINUTE
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are set, so the date, seconds and milliseconds stay those of the
        // current moment.
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
        dndSetting.setEnd(calendar);
        notificationSettingMgr.applyDndSettings(dndSetting);
        this.settingsView.refresh();
    }
}
