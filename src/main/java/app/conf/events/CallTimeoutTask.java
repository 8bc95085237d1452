/*
 * Handles an unanswered incoming call on the calling screen. It announces a missed call when
 * accessibility is on, calls Q and R on the activity, reports the timeout to IncomingCallManager,
 * and finishes the activity last.
 */
package app.conf.events;

import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.CallingActivity;
import com.zipow.videobox.ptapp.IncomingCallManager;

import app.util.CommonUtil;

public class CallTimeoutTask implements Runnable {
    public final CallingActivity callActivity;

    public CallTimeoutTask(CallingActivity callActivity) {
        this.callActivity = callActivity;
    }

    @Override
    public void run() {
        if (CommonUtil.isAccessibilityEnabled(this.callActivity)) {
            CallingActivity callingActivity = this.callActivity;
            TextView textView = callingActivity.C;
            Object[] objArr = new Object[1];
            String text = textView.getText().toString();
            // The TextView's current text is the announcement's single format argument, with null
            // replaced by an empty string.
            objArr[0] = text == null ? "" : text;
            CommonUtil.sendAccessibilityAnnouncement(textView, callingActivity.getString(R.string.zm_accessibility_call_missed_22876, objArr), true);
        }
        String x = CallingActivity.M;
        this.callActivity.Q();
        this.callActivity.R();
        IncomingCallManager.getInstance().onCallTimeout();
        this.callActivity.finish();
    }
}
