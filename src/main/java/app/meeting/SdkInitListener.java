package app.meeting;

import us.zoom.androidlib.util.IListener;

/**
 * AuthManager passes callbackResult as 0 on success and as 2, 3 or 4 on failure.
 */
public interface SdkInitListener extends IListener {

   /**
    * @param internalResult      the detail internal error code
    */
   void onZoomSDKInitializeResult(int callbackResult, int internalResult);

   void onZoomAuthIdentityExpired();
}
