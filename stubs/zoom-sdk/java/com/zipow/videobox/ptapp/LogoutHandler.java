// Stand-in for the conference SDK's LogoutHandler (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class LogoutHandler {
    public interface IListener {
        default void afterLogout() {
        }
    }

    private static final LogoutHandler instance = new LogoutHandler();

    public static LogoutHandler getInstance() {
        return instance;
    }

    /** Nobody is signed in here, so there is nothing to sign out of. */
    public void startLogout() {
    }
}
