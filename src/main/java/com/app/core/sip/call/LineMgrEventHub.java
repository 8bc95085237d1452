package com.app.core.sip.call;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.ISIPLineMgrAPI;
import com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.phone.sip.call.model.SharedCall;
import app.phone.sip.call.model.SharedUser;

/**
 * Hands the phone's shared-line events to the screens that listen for them, and keeps the shared
 * lines' state: their users, the calls on their lines and the parked calls.
 */
public class LineMgrEventHub {
    private static final LineMgrEventHub INSTANCE = new LineMgrEventHub();

    public static LineMgrEventHub getInstance() {
        return INSTANCE;
    }

    private final List<ISIPLineMgrEventSinkUI.b> listeners = new ArrayList<>();

    public void addListener(ISIPLineMgrEventSinkUI.b listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISIPLineMgrEventSinkUI.b listener) {
        listeners.remove(listener);
    }

    /** A call can be taken while no other call is connected on the line. */
    public boolean canAcceptCall(SipCallItem item) {
        return item != null && !app.sip.call.manager.LinkRouter.getInstance().isInCall();
    }

    /** The shared-line users by id, the signed-in user first; read from the line API while empty. */
    public final LinkedHashMap<String, SharedUser> userMap = new LinkedHashMap<>();
    /** The calls on the shared lines by id. */
    public final LinkedHashMap<String, SharedCall> calls = new LinkedHashMap<>();
    /** For each call's id, the id of the user whose line it is on. */
    public final LinkedHashMap<String, String> memberGroups = new LinkedHashMap<>();
    /** The parked calls by id, in the order they were parked. */
    public final LinkedHashMap<String, SipCallItem> parkedCalls = new LinkedHashMap<>();

    /** The phone system's shared-line API; null while nobody is signed in to it. */
    public ISIPLineMgrAPI getLineMgrApi() {
        return PTApp.getInstance().getSipLineMgrAPI();
    }

    /** The call on a shared line with the id, or null. */
    public SharedCall getMember(String callId) {
        return callId == null ? null : calls.get(callId);
    }

    /** Forgets the users, their calls and the parked calls, as when nobody is signed in. */
    public void reset() {
        userMap.clear();
        calls.clear();
        memberGroups.clear();
        parkedCalls.clear();
    }
}
