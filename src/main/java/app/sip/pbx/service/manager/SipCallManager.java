package app.sip.pbx.service.manager;

import android.os.Handler;
import android.os.Looper;

import com.app.core.sip.call.SipCallItem;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.ISIPCallAPI;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;

import app.sip.call.manager.LinkRouter;
import us.zoom.androidlib.util.ZMLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's calls on this device: the main-thread handler for call work, the call being taken,
 * and the screens that hear when a call is accepted.
 */
public class SipCallManager {
    public static final String TAG = "SipCallManager";

    /** A screen that shows an incoming call. */
    public interface SipCallStateListener {
        void onCallAccepted(SipCallItem callItem);
    }

    public final List<SipCallStateListener> sipCallStateListeners = new ArrayList<>();
    /** The call last taken. */
    public SipCallItem currentCall;

    private static SipCallManager instance;

    public static synchronized SipCallManager getInstance() {
        if (instance == null) {
            instance = new SipCallManager();
        }
        return instance;
    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    private final List<SIPCallEventListenerUI.b> callEventListeners = new ArrayList<>();

    public void addCallEventListener(SIPCallEventListenerUI.b listener) {
        if (listener != null && !callEventListeners.contains(listener)) {
            callEventListeners.add(listener);
        }
    }

    public void removeCallEventListener(SIPCallEventListenerUI.b listener) {
        callEventListeners.remove(listener);
    }

    /** Whether the phone system still has the call. */
    public boolean isCallActive(SipCallItem item) {
        return item != null && item.sid != null && LinkRouter.getInstance().getCallItem(item.sid) != null;
    }

    /** Answers the call; it becomes the current call when the phone system takes the answer. */
    public boolean acceptCall(SipCallItem item) {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (item == null || api == null || !api.acceptCall(item.sid)) {
            return false;
        }
        currentCall = item;
        return true;
    }

    /** Whether the phone system holds a call. */
    public boolean hasSipCall() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.getCallCount() > 0;
    }

    /** Whether a meeting is joined. */
    public boolean hasMeetingCall() {
        return PTApp.getInstance().hasActiveCall();
    }

    public void logCallEvent(int kind, String sid, String pbxCallId, String event) {
        ZMLog.g(TAG, "call event %d, sid:%s, pbx:%s, %s", kind, sid, pbxCallId, event);
    }

    public void logCallTiming(int kind, String sid, String pbxCallId, String event, long elapsed) {
        ZMLog.g(TAG, "call timing %d, sid:%s, pbx:%s, %s, %d ms", kind, sid, pbxCallId, event, elapsed);
    }
}
