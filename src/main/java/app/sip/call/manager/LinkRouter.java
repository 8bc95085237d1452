package app.sip.call.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.sip.server.ISIPCallAPI;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;
import com.zipow.videobox.util.ActivityStartHelper;

import app.conf.events.AppContextHolder;
import app.sip.call.PhoneNumberSearch;

/**
 * Routes links and calls of the meeting layer: links open in the app that handles them, and calls
 * go out through the phone system (PBX) when it is active.
 */
public class LinkRouter {
    public static final String TAG = "LinkRouter";
    private static final LinkRouter INSTANCE = new LinkRouter();

    private final java.util.List<SIPCallEventListenerUI.a> eventListeners = new java.util.ArrayList<>();
    /** The calls moved to the user's mobile number. */
    public final java.util.Set<String> carrierSwitchedCallIds = new java.util.HashSet<>();

    public static LinkRouter getInstance() {
        return INSTANCE;
    }

    /** Opens the link in the app that views it. */
    public void openLink(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        ActivityStartHelper.startActivityForeground(AppContextHolder.getAppContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public boolean isPbxActive() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.isPBXActive();
    }

    /** Whether a call can be routed now: the phone system is active. */
    public boolean canRoute(Context context) {
        return context != null && isPbxActive();
    }

    /** Brings up the dial pad to place the call. */
    public void route(Context context) {
        ActivityStartHelper.startActivityForeground(context, new Intent(Intent.ACTION_DIAL));
    }

    /** Brings up the dial pad with the number to call. */
    public void route(Context context, String number) {
        ActivityStartHelper.startActivityForeground(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    /** Whether the phone system's call stack is there at all. */
    public static boolean isAvailable() {
        return PTApp.getInstance().getSipCallAPI() != null;
    }

    /** Whether a call is connected now (talking or on hold). */
    public boolean isInCall() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) {
            return false;
        }
        for (int i = 0; i < api.getCallCount(); i++) {
            CmmSIPCallItem item = api.getCallItemByIndex(i);
            if (item != null && item.connected) {
                return true;
            }
        }
        return false;
    }

    /** A ring during a connected call goes to the voice-call stream, as a call-waiting tone in the earpiece. */
    public boolean shouldRingOnVoiceCallStream() {
        return isInCall();
    }

    /** A call can be placed or a list changed for one: not while a call is connected. */
    public boolean canMakeCall(Context context) {
        return context != null && !isInCall();
    }

    /** The row menus of the phone lists (calls, recordings) are blocked while a call is connected. */
    public boolean isContextMenuBlocked() {
        return isInCall();
    }

    /** The call with the id, or null. */
    public CmmSIPCallItem getCallItem(String callId) {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null || callId == null) {
            return null;
        }
        for (int i = 0; i < api.getCallCount(); i++) {
            CmmSIPCallItem item = api.getCallItemByIndex(i);
            if (item != null && callId.equals(item.callId)) {
                return item;
            }
        }
        return null;
    }

    /** The connected call (talking or on hold), or null. */
    public CmmSIPCallItem getCurrentCall() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) {
            return null;
        }
        for (int i = 0; i < api.getCallCount(); i++) {
            CmmSIPCallItem item = api.getCallItemByIndex(i);
            if (item != null && item.connected) {
                return item;
            }
        }
        return null;
    }

    /** The name of the call's other party, else the number; empty without a call. */
    public String getDisplayName(CmmSIPCallItem item) {
        if (item == null || item.t() == null) {
            return "";
        }
        String name = PhoneNumberSearch.getDisplayNameByNumber(item.t());
        return name == null || name.isEmpty() ? item.t() : name;
    }

    /** Whether the call carries a request to join a meeting. */
    public boolean hasMeetingRequest(String callId) {
        CmmSIPCallItem item = getCallItem(callId);
        return item != null && item.meetingRequest;
    }

    /** Hangs up the connected call, if there is one. */
    public void endCurrentCall() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) {
            return;
        }
        for (int i = 0; i < api.getCallCount(); i++) {
            CmmSIPCallItem item = api.getCallItemByIndex(i);
            if (item != null && item.connected) {
                api.hangupCall(item.callId);
                return;
            }
        }
    }

    public void addEventListener(SIPCallEventListenerUI.a listener) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void removeEventListener(SIPCallEventListenerUI.a listener) {
        eventListeners.remove(listener);
    }

    /** The ids of the calls the phone system has. */
    public java.util.List<String> getCallIds() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api != null) {
            for (int i = 0; i < api.getCallCount(); i++) {
                CmmSIPCallItem item = api.getCallItemByIndex(i);
                if (item != null && item.callId != null) {
                    ids.add(item.callId);
                }
            }
        }
        return ids;
    }

    public boolean hasCall(String callId) {
        return getCallItem(callId) != null;
    }

    public boolean answerCall(String callId) {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.acceptCall(callId);
    }

    public boolean hangupCall(String callId) {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.hangupCall(callId);
    }

    /** How long the call has been going, in seconds: from its emergency begin time; 0 before that. */
    public long getCallDuration(CmmSIPCallItem item) {
        if (item == null || item.i() == null || item.i().getEmBegintime() <= 0) {
            return 0;
        }
        return Math.max(0, System.currentTimeMillis() / 1000L - item.i().getEmBegintime());
    }
}
