/*
 * Takes the time chosen in a time picker and saves it as the do-not-disturb start time through the
 * notification settings manager. It then refreshes the start-time text of the owning settings
 * fragment.
 */
package app.chat.thread;

import android.widget.TimePicker;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.NotificationSettingMgr;

import java.util.Calendar;

import app.ui.picker.TimePickerListener;

public class DndStartTimeListener implements TimePickerListener {
    public final DndSettingsFragment settingsFragment;

    public DndStartTimeListener(DndSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // This reference is cleared before the early returns, so it is reset even when nothing is
        // saved.
        settingsFragment.startTimePicker = null;
        NotificationSettingMgr notificationSettingMgr = PTApp.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return;
        }

        NotificationSettingMgr.DndSetting dndSetting = notificationSettingMgr.getDndSettings();
        if (dndSetting == null) {
            return;
        }
        // The date and seconds come from the current moment, and only the hour and minute come
        // from the picker.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        dndSetting.setStart(c);
        notificationSettingMgr.applyDndSettings(dndSetting);
        settingsFragment.updateStartTimeText();
    }
}
