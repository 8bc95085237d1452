/*
 * Event action that, when run against a ConfActivityNormal, logs the request and posts an
 * AudioJoinTask through ConfActivityNormal.p1 with a 500 ms delay.
 */
package app.conf.events;

import com.zipow.videobox.ConfActivityNormal;

import java.util.Objects;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class AudioSelectionAction extends EventAction {
    /**
     * The constructor argument is ignored; the activity comes from the IUIElement passed to run.
     */
    public AudioSelectionAction(ConfActivityNormal activity) {
    }

    @Override
    public void run(IUIElement i) {
        // The cast throws ClassCastException if run receives any other kind of UI element.
        ConfActivityNormal activity = (ConfActivityNormal) i;

        String str = ConfActivityNormal.o1;

        Objects.requireNonNull(activity);

        ZMLog.g(ConfActivityNormal.o1, "handleCmdAudioShowAudioSelectionDlg", new Object[0]);
        ConfActivityNormal.p1.postDelayed(new AudioJoinTask(activity), 500);
    }

}
