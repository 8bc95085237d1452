/*
 * Callable returning a Boolean that is true only when ConfMgr has a conference status object and
 * that object reports the conference as locked; otherwise false.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfService;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.concurrent.Callable;

public class IsConfLockedCallable implements Callable {

    public IsConfLockedCallable(ConfService.a cmd) {
    }

    @NonNull
    @Override
    public Object call() {
        Object ret = false;
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus != null && confStatus.isConfLocked()) {
            ret = true;
        }
        return (Boolean) ret;
    }
}
