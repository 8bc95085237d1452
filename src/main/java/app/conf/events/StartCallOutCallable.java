/*
 * Callable that asks the conference status object to start a call out to the phone number given at
 * construction, returning Boolean true only when that object exists and startCallOut succeeds;
 * otherwise false.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfService;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.concurrent.Callable;

public class StartCallOutCallable implements Callable {

    /**
     * Passed unchanged to startCallOut; no format or null check happens in this class.
     */
    public final String phoneNumber;

    @NonNull
    @Override
    public Object call() {
        Object ret = false;
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus != null && confStatus.startCallOut(phoneNumber)) {
            ret = true;
        }
        return (Boolean) ret;
    }

    public StartCallOutCallable(ConfService.a cmd, String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
