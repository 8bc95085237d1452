/*
 * When run, calls q() on the activity's t only if the activity is not destroyed and its x()
 * returns true; the activity's y field is set to null in every case.
 */
package app.conf.events;

import com.zipow.videobox.IMActivity;

public class ClearIMStateRunnable implements Runnable {
   public final IMActivity activity;

   public ClearIMStateRunnable(IMActivity self) {
      this.activity = self;
   }

   @Override
   public void run() {
      if (!this.activity.isDestroyed() && this.activity.x()) {
         this.activity.t.q();
      }

      this.activity.y = null;
   }
}
