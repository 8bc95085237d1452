/*
 * Receives PT app listener callbacks and turns them into calls on one ConfActivityNormal. Plain
 * app events choose between its D1() and Q1(). Custom event 1 ends or leaves the current call when
 * its number matches the running conference.
 */
package app.conf.events;

import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.PTUI;

import app.conf.call.ConfCallUtil;

/**
 * Forwards PT app events to the conference activity.
 */
public class ConfUIListener extends PTUI.SimplePTUIListener {
   public final ConfActivityNormal activity;
   public ConfUIListener(ConfActivityNormal act) {
      this.activity = act;
   }

   @Override
   public void onPTAppEvent(int type, long offset) {
      // Event types 0 and 8 call D1(), and types 1 and 14 fall through the nested checks to Q1();
      // any other type returns without a call. For example, type 14 passes the != 1 and != 8
      // tests, skips the return and reaches Q1().
      if (type != 0) {
         if (type != 1) {
            if (type != 8) {
               if (type != 14) {
                  return;
               }
            } else {
               this.activity.D1();
               return;
            }
         }

         this.activity.Q1();
         return;
      }

      this.activity.D1();
   }

   @Override
   public void onPTAppCustomEvent(int type, long confNumber) {
      if (type == 1) {
         ConfActivityNormal context = this.activity;
         String str = ConfCallUtil.TAG;
         // Acts only when the number is non-zero and equals the current context's conference
         // number, and the conference is a call with launch reason 1. The original host then calls
         // endCall, and anyone else calls leaveCall.
         if (context != null && confNumber != 0) {
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null && confNumber == confContext.getConfNumber()) {
               int reason = confContext.getLaunchReason();
               if (confContext.isCall() && reason == 1) {
                  if (confContext.getOrginalHost()) {
                     ConfCallUtil.endCall(context);
                  } else {
                     ConfCallUtil.leaveCall(context);
                  }
               }
            }
         }
      }
   }
}
