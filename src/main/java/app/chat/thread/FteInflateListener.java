/*
 * When the first-time tip stub inflates, this stores the inflated view on the owning
 * GroupMembersFragment. It makes a tap on the tip save a preference flag and hide the tip. If the
 * fragment's add-contact view exists, it places the tip text just below that view.
 */
package app.chat.thread;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.PreferenceUtil;

import app.util.CommonUtil;
import lib.android.common.util.DisplayUtil;

public class FteInflateListener implements ViewStub.OnInflateListener {
  public final GroupMembersFragment owner;

  public FteInflateListener(GroupMembersFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onInflate(ViewStub stub, View inflated) {
    owner.fteView = inflated;
    View FTELayout = inflated.findViewById(R.id.layoutFTE);
    FTELayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PreferenceUtil.saveBooleanValue(PreferenceUtil.getPreferenceName("fte_addrbook_add_contact"), true);
        owner.fteView.setVisibility(View.GONE);
      }
    });

    View addContactView = owner.addContactView;
    if (addContactView != null) {
      int[] position = new int[2];
      addContactView.getLocationOnScreen(position);
      TextView addContactFTE = (TextView)owner.fteView.findViewById(R.id.addContactFTE);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)addContactFTE.getLayoutParams();
      // The screen y plus the measured height gives the add-contact view's bottom edge on screen.
      // Subtracting the status bar height and half a dp converts it for the margin. For example, y
      // 300, height 120, status bar 60 and 0.5dp as 1px at density 2 give a top margin of 359.
      layoutParams.topMargin = position[1] +
          owner.addContactView.getMeasuredHeight() -
          CommonUtil.getStatusBarHeight(owner.getContext()) -
          DisplayUtil.dpToPx(owner.getContext(), 0.5F);
      addContactFTE.setLayoutParams(layoutParams);

    }
  }
}
