/*
 * Swipe-to-refresh listener that makes the same D call on the MMContentFilesListView held in the
 * recycler view's g field, on every refresh. It does nothing when g is null and, unlike
 * PinnedLayoutListener, stays registered.
 */
package app.ui.recycler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zipow.videobox.view.mm.MMContentFilesListView;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.SwipeRefreshPinnedSectionRecyclerView;

public class PinnedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

   public final SwipeRefreshPinnedSectionRecyclerView recyclerView;

   public PinnedRefreshListener(SwipeRefreshPinnedSectionRecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public void onRefresh() {
      SwipeRefreshPinnedSectionRecyclerView.b onEmptyViewWillShowListener = this.recyclerView.g;
      // When g is set, it must be an MMContentFilesListView or the cast throws.
      if (onEmptyViewWillShowListener != null) {
         ((MMContentFilesListView) onEmptyViewWillShowListener).D();
      }
   }
}
