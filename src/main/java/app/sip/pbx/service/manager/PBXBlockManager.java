package app.sip.pbx.service.manager;

import com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone numbers the user has blocked, with the reason given for each. Listeners hear of every
 * change and of every refresh.
 */
public class PBXBlockManager {
    public static final String TAG = "PBXBlockManager";

    private static final PBXBlockManager INSTANCE = new PBXBlockManager();

    public static PBXBlockManager getInstance() {
        return INSTANCE;
    }

    /** Blocked number to reason, in the order they were blocked. */
    private final Map<String, String> blockedNumbers = new LinkedHashMap<>();
    private final List<ISIPCallRepositoryEventSinkListenerUI.b> listeners = new ArrayList<>();

    public void addListener(ISIPCallRepositoryEventSinkListenerUI.b listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISIPCallRepositoryEventSinkListenerUI.b listener) {
        listeners.remove(listener);
    }

    /** Blocks the numbers for the reason; empty numbers are skipped. */
    public void blockPhoneNumbers(List<String> numbers, String reason) {
        for (String number : numbers) {
            if (number != null && !number.isEmpty()) {
                blockedNumbers.put(number, reason);
            }
        }
        refreshData();
    }

    public boolean isBlocked(String number) {
        return number != null && blockedNumbers.containsKey(number);
    }

    public String getBlockReason(String number) {
        return blockedNumbers.get(number);
    }

    /** Tells the listeners to read the blocked numbers again. */
    public void refreshData() {
        for (ISIPCallRepositoryEventSinkListenerUI.b listener : new ArrayList<>(listeners)) {
            listener.onBlockedNumbersUpdated();
        }
    }
}
