/*
 * Abstract RecyclerView adapter base that keeps its own copy of the item list and offers a
 * bounds-checked lookup; subclasses create and bind the view holders.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder> {

   public Context context;

   public List<T> items;

   public OnItemClickListener itemListener;

   public interface OnItemClickListener {

      void onItemClick(View view, int position);

      boolean onItemLongClick(View view, int position);
   }

   public BaseListAdapter(Context context) {
      this.context = context;
      this.items = new ArrayList<>();
   }

   /**
    * Copies the given items into this adapter's own list, so later changes to the caller's list
    * stay hidden until setItems runs again. Null input empties the list, and every row is then
    * redrawn.
    */
   public void setItems(List<T> items) {
      if (this.items == null) {
         this.items = new ArrayList<>();
      }
      this.items.clear();
      if (items != null) {
         this.items.addAll(items);
      }
      this.notifyDataSetChanged();
   }

   @Nullable
   public T getItem(int position) {
      // Out-of-range positions return null instead of throwing; for example, with 3 items,
      // position 3 or -1 returns null.
      if (items != null && position < getItemCount() && position >= 0) {
         return items.get(position);
      }
      return null;
   }

   @Override
   public int getItemCount() {
      return items != null ? items.size() : 0;
   }

   public static class BaseViewHolder extends RecyclerView.ViewHolder {

      public BaseViewHolder(View itemView) {
         super(itemView);
      }
   }
}
