// Stand-in for the conference SDK's activity starter (not available here): starts the intent,
// adding NEW_TASK when the context is not an activity.
package com.zipow.videobox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityStartHelper {
    public static boolean startActivityForeground(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static void startActivityForResult(us.zoom.androidlib.app.ZMActivity p0, android.content.Intent p1, int p2) {
    }

    public static void startActivityForResult(androidx.fragment.app.Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
