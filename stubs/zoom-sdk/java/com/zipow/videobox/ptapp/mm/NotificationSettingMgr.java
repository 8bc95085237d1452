// Stand-in for the conference SDK's chat notification settings (native-backed, not available here):
// the do-not-disturb schedule a test hands in, held plainly; applying a schedule keeps a copy of it.
package com.zipow.videobox.ptapp.mm;

import java.util.Calendar;

public class NotificationSettingMgr {
    private DndSetting dndSetting;

    public NotificationSettingMgr(DndSetting dndSetting) {
        this.dndSetting = dndSetting;
    }

    /** A copy of the schedule; changes to it apply only through applyDndSettings. */
    public DndSetting getDndSettings() {
        return dndSetting == null ? null : dndSetting.copy();
    }

    public boolean applyDndSettings(DndSetting setting) {
        dndSetting = setting.copy();
        return true;
    }

    /** The daily quiet hours: from start to end. */
    public static class DndSetting {
        private Calendar start;
        private Calendar end;

        public DndSetting(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
        }

        public Calendar getStart() {
            return start;
        }

        public void setStart(Calendar start) {
            this.start = start;
        }

        public Calendar getEnd() {
            return end;
        }

        public void setEnd(Calendar end) {
            this.end = end;
        }

        DndSetting copy() {
            return new DndSetting((Calendar) start.clone(), (Calendar) end.clone());
        }
    }
}
