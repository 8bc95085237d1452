package com.app.core.sip.call;

import com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI;

import java.util.ArrayList;
import java.util.List;

/** Hands the phone's shared-line events to the screens that listen for them. */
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
}
