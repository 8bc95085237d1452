// Stand-in for the conference SDK's AutoLogoffChecker (native-backed, not available here): only
// the log-off record the project fills in before it reopens the login screen.
package com.zipow.videobox.ptapp;

public class AutoLogoffChecker {
    public static class AutoLogoffInfo {
        public int type;

        public String ssoVanityURL;

        public int snsType;
    }
}
