/*
 * Event action that shows a new ShowDialogFragment through the stored ConfActivity's fragment
 * manager, tagged with the fragment's class name.
 */
package app.conf.events;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.ConfActivity;

import app.meeting.dialogs.ShowDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfDialogAction extends EventAction {
    public final ConfActivity activity;

    public ConfDialogAction(ConfActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        // The IUIElement argument is unused, and nothing checks for an existing fragment with that
        // tag, so each run adds another dialog instance.
        FragmentManager fm = this.activity.getSupportFragmentManager();
        ShowDialogFragment dialogFragment = new ShowDialogFragment();
        dialogFragment.show(fm, ShowDialogFragment.class.getName());
    }
}
