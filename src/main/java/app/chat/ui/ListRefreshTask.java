/*
 * Runnable that refreshes a session-and-buddy selection list by calling f() and notifying a_4, but
 * only while b_3 reports resumed.
 */
package app.chat.ui;

import com.zipow.videobox.view.mm.MMSelectSessionAndBuddyListView;

public class ListRefreshTask implements Runnable {
   public final MMSelectSessionAndBuddyListView listView;

   public ListRefreshTask(MMSelectSessionAndBuddyListView listView) {
      this.listView = listView;
   }

   @Override
   public void run() {
      if (listView.b_3.isResumed()) {
         listView.f();
         listView.a_4.notifyDataSetChanged();
      }

   }
}
