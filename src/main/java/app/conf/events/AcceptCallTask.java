/*
 * Starts the conference activity with the accept-call action and chooses which context launches
 * it. run() tries the stored context first, then the static ZMActivity.p_2, and sets the new-task
 * flag when neither qualifies.
 */
package app.conf.events;

import android.content.Context;
import android.content.Intent;

import com.zipow.videobox.CallingActivity;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.param.ZMConfIntentParam;
import com.zipow.videobox.util.ActivityStartHelper;

import app.conf.call.ConfCallUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;

public final class AcceptCallTask implements Runnable {
    public final Context context;

    public AcceptCallTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        boolean isNeedNewTask = false;
        Context launcherContext = this.context;
        // Launch from an active activity other than the calling screen, else in a new task
        if ((launcherContext instanceof ZMActivity) && ((ZMActivity) launcherContext).x() && !(this.context instanceof CallingActivity)) {
            isNeedNewTask = false;
        } else {
            ZMActivity activity = ZMActivity.p_2;
            // The fallback is rejected when it is null, is a CallingActivity, or its x() returns
            // false. In that case launcherContext stays the stored context and the intent gets the
            // new-task flag.
            if (activity == null || (activity instanceof CallingActivity) || !activity.x()) {
                isNeedNewTask = true;
            } else {
                launcherContext = activity;
            }
        }
        // The target class is always resolved from this.context, even when a different activity
        // does the launching.
        Intent intent = new Intent(launcherContext, ConfCallUtil.getConfActivityClass(this.context));
        if (isNeedNewTask) {
            String str = ConfActivity.I;
            ZMLog.g(ConfActivity.I, "acceptCall, FLAG_ACTIVITY_NEW_TASK", new Object[0]);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, as the log line above states. setFlags
            // replaces any flags already on the intent.
            intent.setFlags(268435456);
        }
        String str2 = ConfActivity.I;
        ZMLog.g(ConfActivity.I, "acceptCall, launcherContext=%s", launcherContext.toString());
        intent.setAction(ZMConfIntentParam.ACTION_ACCEPT_CALL);
        ActivityStartHelper.startActivityForeground(launcherContext, intent);
    }
}
