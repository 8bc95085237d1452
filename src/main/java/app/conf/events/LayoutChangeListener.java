/*
 * Keeps per-listener copies of a0's last top and width, both starting at 0, and compares them on
 * each global layout pass of the activity's view tree.
 */
package app.conf.events;

import android.view.ViewTreeObserver;

import com.zipow.videobox.ConfActivityNormal;

/**
 * Requests a new layout of F0 whenever the top or the width of a0 changes.
 */
public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

   public final ConfActivityNormal activity;

   public int lastTop;
   public int lastWidth;

   public LayoutChangeListener(ConfActivityNormal act) {
      this.activity = act;

      this.lastTop = 0;
      this.lastWidth = 0;
   }

   @Override
   public void onGlobalLayout() {
      int top = this.activity.a0.getTop();
      int width = this.activity.a0.getWidth();

      // The comparison keeps F0 from getting a layout request on every pass. From the 0 start, a
      // first pass at top 0 and width 1080 differs in width and requests once; an identical next
      // pass does nothing.
      if (top != this.lastTop || width != this.lastWidth) {
         this.lastTop = top;
         this.lastWidth = width;

         this.activity.F0.requestLayout();
      }
   }
}
