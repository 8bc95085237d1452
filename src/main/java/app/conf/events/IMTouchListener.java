/*
 * Touch listener that hands every touch to the IMActivity's G(); the returned value tells the view
 * system whether the touch was consumed.
 */
package app.conf.events;

import android.view.MotionEvent;
import android.view.View;

import com.zipow.videobox.IMActivity;

public class IMTouchListener implements View.OnTouchListener {
   public final IMActivity activity;
   public IMTouchListener(IMActivity self) { this.activity = self; }

   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      String log = IMActivity.F;
      return this.activity.G();
   }
}
