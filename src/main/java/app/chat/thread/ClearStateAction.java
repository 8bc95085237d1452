/*
 * An event action that, when run on an ActionHandler, clears its in-progress flag and then updates
 * its views and refreshes its state, in that order.
 */
package app.chat.thread;

import androidx.annotation.NonNull;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ClearStateAction extends EventAction {
  @Override
  public void run(@NonNull IUIElement thread) {
    final ActionHandler actionhandler = (ActionHandler)thread;
    actionhandler.inProgress = false;
    actionhandler.updateViews();
    actionhandler.refreshState();
  }

  public ClearStateAction(ActionHandler handler) {
  }
}
