package app.sip.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.view.sip.SipInCallActivity;

import app.conf.call.ConfCallUtil;
import us.zoom.androidlib.app.ZMActivity;

/**
 * The floating window of a call in progress, shown over other screens: where it sits (the place the
 * user last dragged it to) and what a tap opens, the phone call's screen or the meeting.
 */
public class SipInCallFloatViewHelper {
    public final Context context;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final View floatView;
    public final int floatWidth;
    /** The status bar's height: raw touch points count from the screen's top, the window from below the bar. */
    public final int statusBarOffset;
    /** A tap is being handled: further taps wait until it is reset. */
    public boolean isPerformClick;

    /** Shows the view as the floating window, where it was last left. */
    public SipInCallFloatViewHelper(Context context, View floatView) {
        this.context = context;
        this.floatView = floatView;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        String location = PreferenceUtil.readStringValue("PBX_FLOAT_WINDOW_LOCATION", null);
        if (location != null && location.matches("-?\\d+,-?\\d+")) {
            String[] xy = location.split(",");
            layoutParams.x = Integer.parseInt(xy[0]);
            layoutParams.y = Integer.parseInt(xy[1]);
        }
        floatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        floatWidth = floatView.getMeasuredWidth();
        int barId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarOffset = barId > 0 ? context.getResources().getDimensionPixelSize(barId) : 0;
        windowManager.addView(floatView, layoutParams);
    }

    private static Activity frontActivity() {
        int count = ZMActivity.s();
        return count > 0 ? ZMActivity.t(count - 1) : null;
    }

    public boolean isMeetingInForeground() {
        return frontActivity() instanceof ConfActivity;
    }

    public boolean isSipCallInForeground() {
        return frontActivity() instanceof SipInCallActivity;
    }

    public void returnToMeeting() {
        ConfCallUtil.returnToConf(context);
    }

    /** Brings the phone call's screen forward. */
    public void returnToSipCall() {
        Intent intent = new Intent(context, SipInCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityStartHelper.startActivityForeground(context, intent);
    }
}
