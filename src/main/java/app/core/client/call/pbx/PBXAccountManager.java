package app.core.client.call.pbx;

import com.zipow.videobox.sip.server.IPBXMessageAPI;
import com.zipow.videobox.sip.server.IPBXMessageDataAPI;
import com.zipow.videobox.sip.server.IPBXMessageEventSinkUI;

/**
 * The user's phone-system (PBX) account: its direct numbers and whether SMS is on. Nobody is
 * signed in to a phone system here until the account is filled in.
 */
public class PBXAccountManager {
    private static final PBXAccountManager INSTANCE = new PBXAccountManager();

    public static PBXAccountManager getInstance() {
        return INSTANCE;
    }

    /** The account's direct numbers. */
    public final java.util.List<String> directNumbers = new java.util.ArrayList<>();
    public boolean smsEnabled;
    /** The option bit of the SMS feature among the account's feature options; none without an account. */
    public long smsFeatureOption;

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    /** The option bit of the feature the SMS screens depend on. */
    public long getFeatureOption() {
        return smsFeatureOption;
    }

    public boolean hasDirectNumber() {
        return !directNumbers.isEmpty();
    }

    /** The SDK's SMS API and its data side; none until the SDK (or a test) hands them in. */
    public IPBXMessageAPI messageAPI;
    public IPBXMessageDataAPI messageDataAPI;
    /** The listeners of the SMS events. */
    public final java.util.List<IPBXMessageEventSinkUI.a> messageListeners = new java.util.ArrayList<>();

    public IPBXMessageAPI getMessageAPI() {
        return messageAPI;
    }

    public IPBXMessageDataAPI getMessageDataAPI() {
        return messageDataAPI;
    }

    /** The conversation the SMS screens work on: its session id, or the number a new one goes to. */
    public String currentNumber;

    public void setCurrentNumber(String number) {
        currentNumber = number;
    }

    /** Whether the id is one of the SMS sessions the data API holds (rather than a phone number). */
    public boolean isSessionId(String id) {
        return id != null && messageDataAPI != null && messageDataAPI.c(id) != null;
    }

    public void addListener(IPBXMessageEventSinkUI.a listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeListener(IPBXMessageEventSinkUI.a listener) {
        messageListeners.remove(listener);
    }
}
