/*
 * Runnable that calls k("SIP") on the IMActivity's t view, then schedules an animation task for
 * the fragment in j's current tab, read from o. Missed-call and call-history fragments each get
 * their own task, posted on their own handler with a 200 ms delay. Any other fragment, or a null
 * t, gets nothing.
 */
package app.conf.events;

import androidx.fragment.app.Fragment;

import app.sip.history.CallHistoryFragment;
import app.sip.history.HistoryAnimateTask;
import app.sip.history.MissedCallAnimateTask;
import app.sip.history.MissedCallFragment;

import com.zipow.videobox.IMActivity;
import com.zipow.videobox.view.IMView;

public class TabAnimateRunnable implements Runnable {
   public final IMActivity activity;
   public TabAnimateRunnable(IMActivity self) {
      this.activity = self;
   }

   @Override
   public void run() {
      IMView mIMView = this.activity.t;
      if (mIMView != null) {
         mIMView.k("SIP");

         Fragment fragment = mIMView.o.getItem(mIMView.j.getCurrentTab());
         if (fragment != null) {
            // MissedCallFragment is tested first, so a fragment matching both types gets only the
            // missed-call task.
            if (fragment instanceof MissedCallFragment) {
               MissedCallFragment fragmentMissedCall = (MissedCallFragment) fragment;
               fragmentMissedCall.handler.postDelayed(new MissedCallAnimateTask(fragmentMissedCall), 200L);
            } else if (fragment instanceof CallHistoryFragment) {
               CallHistoryFragment callHistoryFragment = (CallHistoryFragment) fragment;
               callHistoryFragment.handler.postDelayed(new HistoryAnimateTask(callHistoryFragment), 200L);
            }
         }
      }
   }
}
