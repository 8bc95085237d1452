/*
 * Shows a StorageFullDialog on the ConfActivity the event runs on, tagged with the dialog's class
 * name; the constructor's name only goes to EventAction.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import app.meeting.dialogs.StorageFullDialog;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfDialogAction2 extends EventAction {
    public ConfDialogAction2(ConfActivity activity, String name) {
        super(name);
    }

    @Override
    public void run(@NonNull IUIElement object) {
        ConfActivity activity = (ConfActivity) object;

        new StorageFullDialog().show(activity.getSupportFragmentManager(), StorageFullDialog.class.getName());
    }
}
