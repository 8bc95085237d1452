/*
 * Timer task that lists the entries in the process's fd directory under /proc, using the id from
 * AppContextHolder, and reports the count through ZMLog; at 1000 or more entries it also reports
 * every entry name.
 */
package app.conf.events;

import app.helpers.AppHelpers;

import java.io.File;
import java.util.TimerTask;

import us.zoom.androidlib.util.ZMLog;

public class FdLeakChecker extends TimerTask {
   public final AppContextHolder owner;
   public FdLeakChecker(AppContextHolder self) {
      this.owner = self;
   }

   @Override
   public void run() {
      int nProcessId = this.owner.getProcessId();

      File[] fds = new File(AppHelpers.concatIntAndString("/proc/", nProcessId, "/fd")).listFiles();
      // listFiles() returns null when the directory cannot be read, and then nothing is reported.
      if (fds == null) return;

      // For example, 999 entries go to ZMLog.g as a count only, while 1000 go to ZMLog.a with one
      // more line per name.
      if (fds.length < 1000) {
         ZMLog.g(AppContextHolder.TAG, AppHelpers.newBuilderWith("checkFD ").append(fds.length).toString());
      } else {
         ZMLog.a(AppContextHolder.TAG, AppHelpers.newBuilderWith("checkFD ").append(fds.length).toString());

         for (File f : fds) {
            ZMLog.a(AppContextHolder.TAG, AppHelpers.newBuilderWith("checkFD list : ").append(f.getName()).toString());
         }
      }
   }

}
