package app.sip.pbx.service.manager;

import android.os.Handler;
import android.os.Looper;

import com.zipow.videobox.sip.server.SIPCallEventListenerUI;

import java.util.ArrayList;
import java.util.List;

/** The phone's calls on this device: the main-thread handler for call work and the call event listeners. */
public class SipCallManager {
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
}
