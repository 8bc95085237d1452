package app.meeting;

import us.zoom.androidlib.util.IListener;

/**
 * The status values arrive already mapped by AuthManager.convertResultCode.
 */
public interface AuthListener extends IListener {

    void onZoomAuthIdentityExpired();

    // Callback when Zoom Access Key refresh failed.
    void onZakRefreshFailed();

    void onPtStatusChanged(long status);

    void onPtStatusReceived(long status);
}
