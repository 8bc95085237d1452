/*
 * Lazily creates one shared registry on the first getInstance call and keeps a public, mutable
 * list of listeners that take an int vendor code.
 */
package app.login.sso;

import java.util.ArrayList;
import java.util.List;

/**
 * SsoListenerRegistry — singleton holding the list of vendor change listeners.
 */
public class SsoListenerRegistry {

    public static String TAG = "c.o.b.n4.u.k";

    public static SsoListenerRegistry INSTANCE;

    /**
     * Starts empty; the registry itself never adds or removes entries.
     */
    public List<VendorChangeListener> uiListeners = new ArrayList<>();

    public static SsoListenerRegistry getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SsoListenerRegistry();
        }
        return INSTANCE;
    }

    public interface VendorChangeListener {
        void onVendorChanged(int vendor);
    }
}
