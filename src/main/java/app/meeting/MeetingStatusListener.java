/*
 * Callback that receives each new meeting status with its error and internal codes.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;

public interface MeetingStatusListener extends IListener {
    abstract void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalCode);
}
