/*
 * Runnable that calls refresh() on the AppContextHolder given to its constructor each time it
 * runs.
 */
package app.conf.events;

public class ActivityRefreshRunnable implements Runnable {
   public final AppContextHolder owner;
   public ActivityRefreshRunnable(AppContextHolder self) {
      this.owner = self;
   }

   @Override
   public void run() {
      this.owner.refresh();
   }
}
