/*
 * Callable that asks the current conference status object to hang up and returns a Boolean: true
 * only when that object exists and hangUp reports success, otherwise false.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfService;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.concurrent.Callable;

public class HangUpCallable implements Callable {

    public HangUpCallable(ConfService.a cmd) {
    }

    @NonNull
    @Override
    public Object call() {
        Object ret = false;
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus != null && confStatus.hangUp()) {
            ret = true;
        }
        return (Boolean) ret;
    }
}
