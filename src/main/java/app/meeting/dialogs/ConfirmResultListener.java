/*
 * Finishes the held activity whenever a result arrives. Only when the result code is -1
 * (Activity.RESULT_OK) does it first pass the stored meeting number and password to
 * ConfActivity.p0.
 */
package app.meeting.dialogs;

import android.os.Bundle;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.app.ZMActivity;

public final class ConfirmResultListener implements ResultCallback {
    public final ZMActivity activity;
    public final String meetingNumber;
    public final String pwd;

    public ConfirmResultListener(ZMActivity activity, String meetingNumber, String pwd) {
        this.activity = activity;
        this.meetingNumber = meetingNumber;
        this.pwd = pwd;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode==-1){
            ConfActivity.p0(activity, meetingNumber,pwd);
        }
        activity.finish();
    }
}
