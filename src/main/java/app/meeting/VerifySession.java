/*
 * Contract for a verification session: start it with info and a callback, clear it, and add or
 * remove meeting status listeners.
 */
package app.meeting;

import android.content.Context;

public interface VerifySession {
   int startVerify(Context context, VerifyInfo info, VerifyCallback cb);

   void clearSession();

   void setStatusListener(MeetingStatusListener cb);

   void removeStatusListener(MeetingStatusListener cb);
}
