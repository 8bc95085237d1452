/*
 * Activity-level event that shows the meeting join dialog in the current activity. It is not
 * supported in other processes, allows only one instance, and is rejected for the launcher,
 * integration and join-by-URL activities.
 */
package app.conf.events;

import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.IntegrationActivity;
import com.zipow.videobox.JoinByURLActivity;
import com.zipow.videobox.LauncherActivity;

import app.meeting.dialogs.MeetingJoinDialog;
import lib.android.util.event.ActivityEventAction;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

public class JoinFragmentAction extends ActivityEventAction {
    public JoinFragmentAction(String name) {
        super(name);
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        return !LauncherActivity.class.getName().equals(activityName)
                && !IntegrationActivity.class.getName().equals(activityName)
                && !JoinByURLActivity.class.getName().equals(activityName);
    }

    @Override
    public void run(ZMActivity owner) {
        FragmentManager fm = owner.getSupportFragmentManager();
        // The class name is the fragment tag for both the shouldShow check and the show call. The
        // dialog is added only when shouldShow allows it, and showNow adds it synchronously.
        if (ZMDialogFragment.shouldShow(fm, MeetingJoinDialog.class.getName(), null)) {
            MeetingJoinDialog dialog = new MeetingJoinDialog();
            dialog.showNow(fm, MeetingJoinDialog.class.getName());
        }
    }
}
