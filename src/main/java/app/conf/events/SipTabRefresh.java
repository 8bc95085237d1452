/*
 * Runnable that runs only when the IMActivity's t view exists. It calls k("SIP") on that view and
 * takes the fragment at j's current tab index from o. If that fragment is a CallHistoryFragment,
 * it posts a HistoryRefreshTask on the fragment's handler to run 200 ms later.
 */
package app.conf.events;

import androidx.fragment.app.Fragment;

import app.sip.history.CallHistoryFragment;
import app.sip.history.HistoryRefreshTask;

import com.zipow.videobox.IMActivity;
import com.zipow.videobox.view.IMView;

public class SipTabRefresh implements Runnable {
   public final IMActivity imActivity;
   public SipTabRefresh(IMActivity self) { this.imActivity = self;}

   @Override
   public void run() {
      IMView mIMView = this.imActivity.t;
      if (mIMView != null) {
         mIMView.k("SIP");

         Fragment fragment = mIMView.o.getItem(mIMView.j.getCurrentTab());
         if (fragment != null && fragment instanceof CallHistoryFragment) {
            CallHistoryFragment callHistoryFragment = (CallHistoryFragment) fragment;
            callHistoryFragment.handler.postDelayed(new HistoryRefreshTask(callHistoryFragment), 200L);
         }
      }
   }
}
