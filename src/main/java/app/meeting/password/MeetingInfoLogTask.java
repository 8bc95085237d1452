/*
 * Runnable that waits for any active call to end and then reports one scheduled meeting's settings
 * as a tracking event. While PTApp reports an active call, it reposts itself on the activity's
 * decor view every 100 ms. Once no call is active, it stops unless ConfActivity.a1 accepts the
 * activity, number and password. It then looks up the meeting item by number, copies selected
 * fields into sparse arrays keyed by int, and sends them through MonitorLogService.
 */
package app.meeting.password;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.collection.SparseArrayCompat;

import app.core.base.track.ConfEventTrack;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ptapp.MeetingHelper;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.MonitorLogService;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.ZmPtUtils;

import us.zoom.androidlib.app.ZMActivity;

/**
 * 有进行中的通话时延迟重试; 否则在 ConfActivity.a1 返回 true 后上报该会议的设置
 */
public class MeetingInfoLogTask implements Runnable {
    public final ZMActivity activity;
    public final long meetingNumber;
    public final String password;

    public MeetingInfoLogTask(@SuppressWarnings("unused") SwitchStartMeetingDialog helper, ZMActivity activity, long meetingNumber, String password) {
        this.activity = activity;
        this.meetingNumber = meetingNumber;
        this.password = password;
    }

    @Override
    public void run() {
        final PTApp ptApp = PTApp.getInstance();
        // Retrying has no limit: the same instance is reposted until hasActiveCall turns false.
        // The decor view must still exist for each repost.
        if (ptApp.hasActiveCall()) {
            activity.getWindow().getDecorView().postDelayed(this, 100L);
            return;
        }

        // The tracking event is sent only when this call returns true.
        if (!ConfActivity.a1(activity, meetingNumber, password)) {
            return;
        }

        long meetingItem = meetingNumber;
        MeetingHelper meetingHelper = ptApp.getMeetingHelper();
        // A missing helper or meeting item ends the task without logging anything.
        if (meetingHelper == null) {
            return;
        }
        MeetingInfoProtos.MeetingInfoProto list = meetingHelper.getMeetingItemByNumber(meetingItem);
        if (list == null) {
            return;
        }
        SparseBooleanArray booleans = new SparseBooleanArray();
        SparseIntArray ints = new SparseIntArray();
        SparseArrayCompat longs = new SparseArrayCompat();
        SparseArray<String> strings = new SparseArray();
        SparseArray objects = new SparseArray();
        // Key 12 is always false. The other keys hold values read from the meeting item or derived
        // from it.
        booleans.put(12, false);
        booleans.put(18, list.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT);
        // The video flags are stored negated. A meeting with host video off stores false here.
        booleans.put(19, !list.getHostVideoOff());
        booleans.put(20, !list.getAttendeeVideoOff());
        booleans.put(25, list.getCanJoinBeforeHost());
        booleans.put(27, list.getUsePmiAsMeetingID());
        // This flag is derived from the join-before-host and PMI settings rather than read
        // directly.
        booleans.put(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(list.getCanJoinBeforeHost(), list.getUsePmiAsMeetingID()));
        ints.put(21, ZmPtUtils.getMeetingDefaultAudioOption(ptApp.getCurrentUserProfile(), list));
        longs.put(15, list.getStartTime());
        longs.put(16, (long) list.getDuration());
        strings.put(1, list.getTimeZoneId());
        // The objects array is sent empty. The longs array holds the start time and the duration
        // widened from int.
        MonitorLogService.eventTrack(new ConfEventTrack(0, 0, 0, 3, booleans, ints, longs, strings, objects, null));
    }
}
