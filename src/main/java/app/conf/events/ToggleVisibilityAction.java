package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.WelcomeActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * Swaps which of u and v is visible, based on the flag.
 */
public class ToggleVisibilityAction extends EventAction {
   public final long visibilityFlag;

   public ToggleVisibilityAction(WelcomeActivity welcomeActivity, String str, long j) {
      super(str);
      this.visibilityFlag = j;
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      WelcomeActivity welcomeActivity = (WelcomeActivity) iUIElement;
      int i = (int) this.visibilityFlag;
      // 1 or 2 hides u (8 is View.GONE) and shows v (0 is View.VISIBLE). Any other value does the
      // reverse.
      if (i == 1 || i == 2) {
         welcomeActivity.u.setVisibility(8);
         welcomeActivity.v.setVisibility(0);
         return;
      }
      welcomeActivity.u.setVisibility(0);
      welcomeActivity.v.setVisibility(8);
   }
}
