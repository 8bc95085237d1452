/*
 * One-shot global-layout listener. On the first layout pass it unregisters itself; then, if the
 * recycler view's g field is set, it casts that value to MMContentFilesListView and calls D on it.
 */
package app.ui.recycler;

import android.view.ViewTreeObserver;

import com.zipow.videobox.view.mm.MMContentFilesListView;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.SwipeRefreshPinnedSectionRecyclerView;

public class PinnedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

   public final SwipeRefreshPinnedSectionRecyclerView recyclerView;

   public PinnedLayoutListener(SwipeRefreshPinnedSectionRecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public void onGlobalLayout() {
      // Removing the listener first means this body runs only once per registration.
      this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      SwipeRefreshPinnedSectionRecyclerView.b onEmptyViewWillShowListener = this.recyclerView.g;
      // When g is set, it must be an MMContentFilesListView or the cast throws.
      if (onEmptyViewWillShowListener != null) {
         ((MMContentFilesListView) onEmptyViewWillShowListener).D();
      }
   }
}
