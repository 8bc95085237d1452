/*
 * Event action that shows one of the WelcomeActivity's views u and v and hides the other, chosen
 * by the long passed to the constructor.
 */
package app.conf.events;

import android.view.View;
import androidx.annotation.NonNull;

import com.zipow.videobox.WelcomeActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ToggleVisibilityAction extends EventAction {
   public final long visibilityFlag;

   public ToggleVisibilityAction(WelcomeActivity welcomeActivity, String str, long j) {
      super(str);
      this.visibilityFlag = j;
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      WelcomeActivity welcomeActivity = (WelcomeActivity) iUIElement;
      // The cast keeps only the low 32 bits, so 4294967297 becomes 1 and hides u just as 1 does.
      int i = (int) this.visibilityFlag;
      // 1 or 2 hides u and shows v. Any other value does the reverse.
      if (i == 1 || i == 2) {
         welcomeActivity.u.setVisibility(View.GONE);
         welcomeActivity.v.setVisibility(View.VISIBLE);
         return;
      }
      welcomeActivity.u.setVisibility(View.VISIBLE);
      welcomeActivity.v.setVisibility(View.GONE);
   }
}
