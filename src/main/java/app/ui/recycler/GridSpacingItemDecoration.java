/*
 * Item decoration for GridLayoutManager grids that spaces single-span cells. The first and last
 * columns get edgeSpacing on their outer side, every inner side gets half of spacing, and each
 * cell gets edgeSpacing below. Full-width items get no offsets, and so do items that span more
 * than one column but fewer than all of them.
 */
package app.ui.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

   public int edgeSpacing;

   public int spacing;

   public GridSpacingItemDecoration(int edgeSpacing, int spacing) {
      this.edgeSpacing = edgeSpacing;
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      // Both casts assume a GridLayoutManager; any other layout manager throws ClassCastException.
      GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
      int spanIndex = params.getSpanIndex();

      int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

      if (params.getSpanSize() == spanCount) {
         //span占所有列了，不设置
         return;
      }

      if (params.getSpanSize() == 1) {

         int left, right;
         // With spanCount 3, spacing 10 and edgeSpacing 16, the columns get left/right offsets of
         // 16/5, 5/5 and 5/16, so adjacent halves add up to 10. Integer halving turns an odd
         // spacing of 9 into a gap of 8.
         if (spanIndex == 0) {
            left = edgeSpacing;
            right = spacing / 2;
         } else if (spanIndex == spanCount - 1) {
            left = spacing / 2;
            right = edgeSpacing;
         } else {
            left = spacing / 2;
            right = spacing / 2;
         }
         outRect.left = left;
         outRect.right = right;

         params.getViewLayoutPosition();
         // Only the bottom is set, so the top offset stays 0 and rows are separated by
         // edgeSpacing.
         outRect.bottom = edgeSpacing;
      }

   }
}
