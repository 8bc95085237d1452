/*
 * Event action that shows a new EndOtherMeetingDialog on the ConfActivity passed to run(), with an
 * empty argument Bundle and its full class name as tag.
 */
package app.conf.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.meeting.password.EndOtherMeetingDialog;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ShowDialogAction extends EventAction {

   public ShowDialogAction(ConfActivity confActivity, String str) {
      super(str);
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      ConfActivity confActivity = (ConfActivity) iUIElement;
      String str = ConfActivity.I;
      FragmentManager supportFragmentManager = confActivity.getSupportFragmentManager();
      int i = EndOtherMeetingDialog.NO_REQUEST;
      Bundle bundle = new Bundle();
      // Each run creates a new instance; nothing here checks for one already attached under that
      // tag.
      EndOtherMeetingDialog endOtherMeetingDialog = new EndOtherMeetingDialog();
      endOtherMeetingDialog.setArguments(bundle);
      endOtherMeetingDialog.show(supportFragmentManager, EndOtherMeetingDialog.class.getName());
   }
}
