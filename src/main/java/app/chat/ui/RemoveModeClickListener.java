/*
 * On click, sets removeMode on the grid view's a_4 object and then notifies it of the change.
 */
package app.chat.ui;

import android.view.View;

public class RemoveModeClickListener implements View.OnClickListener {
   public final BuddyGridAdapter adapter;

   public RemoveModeClickListener(BuddyGridAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      this.adapter.gridView.a_4.removeMode = true;
      this.adapter.gridView.a_4.notifyDataSetChanged();
   }
}
