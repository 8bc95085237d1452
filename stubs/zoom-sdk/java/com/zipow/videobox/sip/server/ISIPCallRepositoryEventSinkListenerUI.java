// Stand-in for the conference SDK's call-repository event sink (native-backed, not available here):
// only the listener type the project subclasses. Without the phone system no event comes.
package com.zipow.videobox.sip.server;

public class ISIPCallRepositoryEventSinkListenerUI {
    /** A listener with empty callbacks; subclasses override what they need. */
    public static class b {
        /** The blocked numbers changed. */
        public void onBlockedNumbersUpdated() {
        }
    }
}
