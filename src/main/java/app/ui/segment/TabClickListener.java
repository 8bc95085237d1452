package app.ui.segment;

import android.view.View;

import us.zoom.androidlib.widget.segement.ZMSegmentTabLayout;

public class TabClickListener implements View.OnClickListener {
   public final ZMSegmentTabLayout tabLayout;

   @Override
   public void onClick(View v) {
      // The tag must hold an Integer; any other tag value makes the cast throw.
      int position = (int) v.getTag();
      if (tabLayout.h != position) {
         tabLayout.setCurrentTab(position);
         if (tabLayout.I != null) {
            tabLayout.I.onTabSelect(position);
         }
      } else if (tabLayout.I != null) {
         tabLayout.I.onTabReselect(position);
      }
   }

   public TabClickListener(ZMSegmentTabLayout tabLayout) {
      this.tabLayout = tabLayout;
   }
}
