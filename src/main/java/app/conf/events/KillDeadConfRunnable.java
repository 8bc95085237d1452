/*
 * Runnable that logs a message and then asks the AppContextHolder it was built with to kill the
 * conference process.
 */
package app.conf.events;

import us.zoom.androidlib.util.ZMLog;

public class KillDeadConfRunnable implements Runnable {
   public final AppContextHolder confProcess;
   public KillDeadConfRunnable(AppContextHolder self) {
      this.confProcess = self;
   }

   @Override
   public void run() {
      ZMLog.g(AppContextHolder.TAG, "onCreate: kill dead conf process.");
      this.confProcess.killConfProcess();
   }
}
