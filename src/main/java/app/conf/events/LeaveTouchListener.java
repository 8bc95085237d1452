/*
 * Touch listener that decides whether a touch on the conference activity is consumed. Touches
 * inside the visible leave/cancel panel pass through. Otherwise an open ConfTipFragment is
 * dismissed and the touch is consumed. When no tip is open, it tries to hide or close the session
 * fragment, the owner dialog and the invite-continue fragment, and combines what they did with the
 * toolbar position and the activity's n1() result.
 */
package app.conf.events;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.chat.thread.InviteContinueFragment;
import app.chat.thread.OwnerDialog;
import app.chat.thread.SessionFragment;
import app.meeting.ui.ConfTipFragment;
import app.util.CommonUtil;

import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;

public class LeaveTouchListener implements View.OnTouchListener {
   public final ConfActivityNormal activity;

   public LeaveTouchListener(ConfActivityNormal act) {
      this.activity = act;
   }

   @Override
   public boolean onTouch(View view, @NonNull MotionEvent motionEvent) {
      View zoomMeeting = ZMConfComponentMgr.getInstance().getCurrentShowZmLeaveCancelPanel();
      float x = motionEvent.getX();
      float y = motionEvent.getY();
      boolean isInLeaveCancelPanel = false;
      // The panel only takes touches while it is visible. Its bounds are inclusive on all four
      // edges.
      if (zoomMeeting != null && zoomMeeting.getVisibility() == View.VISIBLE) {
         int top = zoomMeeting.getTop();
         int bottom = zoomMeeting.getBottom();
         int left = zoomMeeting.getLeft();
         int right = zoomMeeting.getRight();
         isInLeaveCancelPanel = false;
         if (x >= ((float) left) && x <= ((float) right)) {
            isInLeaveCancelPanel = false;
            if (y >= ((float) top)) {
               isInLeaveCancelPanel = y <= ((float) bottom);
            }
         }
      }

      // Returning false leaves the touch for the panel's own views and skips every dismissal
      // below.
      if (isInLeaveCancelPanel) {
         return false;
      }

      boolean isHandled = false;

      FragmentManager manager = this.activity.getSupportFragmentManager();
      String leaveTag = ConfTipFragment.TAG;

      if (manager != null) {
         ConfTipFragment leaveFrag = (ConfTipFragment) manager.findFragmentByTag(leaveTag);
         isHandled = leaveFrag != null;
      }

      // A tip found by tag ends handling at once; none of the later fragments are touched on this
      // event.
      if (isHandled) {
         ConfTipFragment.dismissTip(this.activity.getSupportFragmentManager());
         return true;
      } else {
         ConfActivityNormal cActN = this.activity;

         float x1 = motionEvent.getX();
         float y1 = motionEvent.getY();

         String strTag = ConfActivityNormal.o1;
         boolean isInToolbar = false;

         if (cActN.isToolbarShowing()) {
            int _top1 = cActN.c0.getTop();
            int _bottom1 = cActN.c0.getBottom();
            int _left1 = cActN.c0.getLeft();

            int _right1 = cActN.c0.getRight();
            isInToolbar = x1 >= (float)_left1 && x1 <= (float)_right1 && y1 >= (float)_top1 && y1 <= (float)_bottom1;
         }

         // n1() runs on every touch that reaches this branch, even when a toolbar touch later
         // ignores its result.
         boolean isHandledByActivity = cActN.n1();

         ConfActivityNormal actConf = this.activity;
         SessionFragment fragSession = SessionFragment.findInstance(actConf.getSupportFragmentManager());
         if (fragSession != null) {
            // In tip mode only a visible tip is hidden and the fragment stays; otherwise the whole
            // fragment is dismissed.
            if (fragSession.getShowsTip()) {
               LinearLayout tip = fragSession.getTip();
               if (tip != null && tip.getVisibility() == View.VISIBLE) {
                  fragSession.setTipVisible(false);
                  isHandled = true;
               }
            } else {
               fragSession.dismiss();
               isHandled = true;
            }
         }

         // Each helper call sits before || so it always runs. With isHandled first, a true value
         // would short-circuit and leave the owner dialog or invite fragment open.
         isHandled = this.handleOwnerDialog() || isHandled;
         isHandled = this.handleInviteContinue() || isHandled;
         // Inside the toolbar the result depends only on the fragments; elsewhere n1() can also
         // consume the touch. For example, a toolbar touch with n1() true and no fragments open
         // returns false.
         return isInToolbar ? isHandled : (isHandledByActivity || isHandled);
      }
   }

   /**
    * Applies the session fragment's tip-or-dismiss rule to an OwnerDialog found by its full class
    * name rather than by TAG. The keyboard is hidden only when something was hidden or dismissed.
    */
   private boolean handleOwnerDialog() {
      ConfActivityNormal cAct = this.activity;

      FragmentManager fm = cAct.getSupportFragmentManager();
      String cls = OwnerDialog.TAG;
      OwnerDialog fragOwner = (OwnerDialog) fm.findFragmentByTag(OwnerDialog.class.getName());

      boolean handled = false;

      if (fragOwner != null) {
         if (fragOwner.getShowsTip()) {
            LinearLayout tip = fragOwner.getTip();
            if (tip != null && tip.getVisibility() == View.VISIBLE) {
               fragOwner.setTipVisible(false);
               handled = true;
            }
         } else {
            fragOwner.dismiss();
            handled = true;
         }
      }

      if (handled) {
         CommonUtil.hideKeyboard(cAct, cAct.getWindow().getDecorView(), 0);
      }
      return handled;
   }

   private boolean handleInviteContinue() {
      return InviteContinueFragment.dismissIfShown(this.activity.getSupportFragmentManager());
   }
}
