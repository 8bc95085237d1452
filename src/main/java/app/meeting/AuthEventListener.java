/*
 * Callback interface receiving authentication events, each identified by one integer code.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;

/**
 * Event Notification Callback
 */
public interface AuthEventListener extends IListener {

   void onAuthEvent(int event);
}
