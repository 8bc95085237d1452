/*
 * Event action that casts the UI element it receives to ConfActivityNormal and calls its s2(); the
 * activity given to the constructor is not stored.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivityNormal;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ToolbarRefreshAction extends EventAction {
   public ToolbarRefreshAction(ConfActivityNormal confActivityNormal, String str) {
      super(str);
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      ConfActivityNormal confActivityNormal = (ConfActivityNormal) iUIElement;
      String unused = ConfActivityNormal.o1;
      confActivityNormal.s2();
   }
}
