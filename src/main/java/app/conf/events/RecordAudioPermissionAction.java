/*
 * Event action that, on API level 23 or higher, checks the record-audio permission through
 * ConfActivity.D and, when D returns anything other than 0, calls Q0 with the permission name,
 * 1015 and 500L.
 */
package app.conf.events;

import android.os.Build;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import java.util.Objects;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class RecordAudioPermissionAction extends EventAction {
    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ConfActivity confActivity = (ConfActivity) iUIElement;
        String str = ConfActivity.I;
        Objects.requireNonNull(confActivity);
        // Below API 23 permissions are granted at install time, so no runtime check or request is
        // made.
        if (Build.VERSION.SDK_INT >= 23) {
            if (confActivity.D("android.permission.RECORD_AUDIO") != 0) {
                confActivity.Q0("android.permission.RECORD_AUDIO", 1015, 500L);
            }
        }
    }

    public RecordAudioPermissionAction(ConfActivity confActivity, String str) {
        super(str);
    }
}
