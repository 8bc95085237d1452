/*
 * Watches PTApp events to keep the user signed in automatically. A failed login event schedules an
 * AutoLoginTask with a growing delay, and that task calls back into autoLogin. autoLogin calls
 * autoSignin for the login types it handles, and any failure ends in showLoginExpired, which marks
 * the token expired and posts a notification. While ZMActivity.autoLoginBlocker is set, login
 * events and autoLogin do nothing. retryCount and handler are shared across these calls.
 */
package app.conf.events;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.util.NotificationMgr;

import app.login.sso.SsoLoginUtils;
import lib.android.util.common.NetworkUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;

public class PTLoginListener implements PTUI.IPTUIListener {
    public static final String TAG = "b";
    @Nullable
    public static PTLoginListener instance = null;

    /**
     * Counts failed attempts since the last successful login event; a data value of 0 resets it to
     * 0.
     */
    public int retryCount = 0;
    /**
     * Created when the listener is built, so posted retries run on the looper of the thread that
     * constructed it.
     */
    @NonNull
    public Handler handler = new Handler();

    @Override
    public void onDataNetworkStatusChanged(boolean connected) {

    }

    @Override
    public void onPTAppEvent(int eventType, long data) {
        switch (eventType) {
            case 0:
                if (ZMActivity.autoLoginBlocker != null) {
                    break;
                }
                // For event 0, data 0 resets the back-off and data 1006 reports expiry without
                // retrying. Any other value schedules a retry.
                if (data == 0L) {
                    retryCount = 0;
                } else if (data == 1006L) {
                    PTApp ptApp = PTApp.getInstance();
                    showLoginExpired(ptApp.getPTLoginType());
                } else {
                    // exponential back-off, capped at a shift of 8
                    int SHIFT_MAX = 8;
                    // Example: the first failure gives shift 1 and 2<<1 = 4, so 4000 ms; the
                    // second gives 8000 ms. From the eighth failure on, the shift stays at 8,
                    // giving 512 * 1000 = 512000 ms, while retryCount itself keeps counting.
                    int shift = ++retryCount;
                    if (shift > SHIFT_MAX) {
                        shift = SHIFT_MAX;
                    }
                    long delayTime = (2 << shift) * 1000;
                    handler.postDelayed(new AutoLoginTask(this), delayTime);
                }
                break;
            case 8:
                ZMLog.log(TAG, "sinkIMLogin, result=%d", data);

                if (ZMActivity.autoLoginBlocker != null) {
                    break;
                }

                int result = (int) data;
                // Results 2 and 3 from event 8 report expiry unless the login type is 97, in which
                // case nothing is shown.
                if (result == 2
                        || result == 3) {
                    PTApp ptApp = PTApp.getInstance();
                    int ptLoginType = ptApp.getPTLoginType();
                    if (ptLoginType != 97) {
                        ptApp.setRencentJid("");
                        showLoginExpired(ptLoginType);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPTAppCustomEvent(int eventId, long data) {

    }

    public final void autoLogin(Context context) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }

        PTApp ptApp = PTApp.getInstance();
        if (ptApp.isAuthenticating() || ptApp.isWebSignedOn()) {
            return;
        }

        if (ZMActivity.autoLoginBlocker != null) {
            return;
        }

        int ptLoginType = ptApp.getPTLoginType();
        ZMLog.log(TAG, "autoLogin, ptloginType=%d", ptLoginType);
        if (ptLoginType == 0) {
            return;
        }

        // success stays true for login types not handled below, so those types never trigger the
        // expiry notice.
        boolean success = true;
        switch (ptLoginType) {
            case 2:
            case 100:
            case 101:
                success = ptApp.autoSignin();
                break;
            default:
                if (SsoLoginUtils.isSsoLoginType(ptLoginType)) {
                    success = ptApp.autoSignin();
                }
                break;
        }

        if (!success) {
            showLoginExpired(ptLoginType);
        }
    }

    public final void showLoginExpired(int ptLoginType) {
        PTApp.getInstance().setTokenExpired(true);
        NotificationMgr.showLoginExpiredNotification(AppContextHolder.getAppContext(), ptLoginType);
    }
}
