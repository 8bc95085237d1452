/*
 * Runnable that starts the conference activity class from ConfCallUtil with the start-conference
 * action, launching from the stored context.
 */
package app.conf.events;

import android.content.Context;
import android.content.Intent;

import com.zipow.videobox.confapp.param.ZMConfIntentParam;
import com.zipow.videobox.util.ActivityStartHelper;

import app.conf.call.ConfCallUtil;
import us.zoom.androidlib.app.ZMActivity;

public final class StartConfTask implements Runnable {
    public final Context context;

    public StartConfTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.context, ConfCallUtil.getConfActivityClass(this.context));
        Context context2 = this.context;
        // The flag is the same 268435456 value that AcceptCallTask logs as FLAG_ACTIVITY_NEW_TASK.
        // It is set when the context is not a ZMActivity or its x() returns false, and unlike
        // AcceptCallTask, no other activity is tried.
        if (!(context2 instanceof ZMActivity) || !((ZMActivity) context2).x()) {
            intent.setFlags(268435456);
        }
        intent.setAction(ZMConfIntentParam.ACTION_START_CONFERENCE);
        ActivityStartHelper.startActivityForeground(this.context, intent);
    }
}
