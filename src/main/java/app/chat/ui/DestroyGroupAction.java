/*
 * Handles the outcome of a group delete on the UI side. It closes the fragment's waiting dialog,
 * then treats actionType 0 as success, announcing it for accessibility and finishing the fragment.
 * Any other value counts as failure and is shown as a long toast.
 */
package app.chat.ui;

import android.app.Activity;
import android.widget.Toast;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomGroup;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import app.util.CommonUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class DestroyGroupAction extends EventAction {
   public final int actionType;
   public final GroupFragment fragment;

   public DestroyGroupAction(GroupFragment groupFragment, String className, int actionType) {
      super(className);
      this.fragment = groupFragment;
      this.actionType = actionType;
   }

   @Override
   public void run(IUIElement iUIElement) {
      // The dialog is closed first, so it goes away on both success and failure.
      this.fragment.dismissWaitingDialog();
      Activity activity = (ZMActivity) this.fragment.getActivity();
      if (this.actionType == 0) {
         if (CommonUtil.isAccessibilityEnabled(this.fragment.getContext())) {
            CommonUtil.announceInterrupting(this.fragment.accessibilityView, R.string.zm_accessibility_delete_group_59554);
         }
         this.fragment.finishFragment(true);

      } else if (activity != null) {
         ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
         if (zoomMessenger != null) {
            // With no matching group the failure toast is skipped, because the message depends on
            // whether the group is a channel.
            ZoomGroup groupById = zoomMessenger.getGroupById(this.fragment.groupId);
            if (groupById == null) {
               return;
            }


            // The nonzero actionType is passed as the format argument of the failure message.
            Toast.makeText(activity, activity.getString(
                    groupById.isRoom()
                            ? R.string.zm_mm_msg_destory_channel_failed_59554
                            : R.string.zm_mm_msg_destory_muc_failed_59554, this.actionType)
                    , Toast.LENGTH_LONG).show();

         }
      }
   }
}
