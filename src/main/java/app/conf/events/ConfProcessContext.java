/*
 * Tracks whether the conference process is alive and waits for it to end. getConfProcessId reads a
 * process id from a conf_process_id file in the app's files directory, and isConfProcessRunning
 * counts a positive id, or a set processDied flag, as running. killConfInPt polls that check on
 * the static main handler. It fires the callback once the process is gone, or runs the given task
 * when the timeout is used up and ptDispatched is set.
 */
package app.conf.events;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.PTApp;

import java.io.File;
import java.io.FileInputStream;

import app.conf.events.process.state.ConfKillCallback;
import app.conf.events.process.state.ConfStateTracker;
import us.zoom.androidlib.util.ZMLog;

public class ConfProcessContext extends ContextWrapper {
    public static final String logTag = ConfProcessContext.class.getName();
    /**
     * Shared by every instance; the no-argument Handler constructor binds it to the Looper of the
     * thread that first loads this class.
     */
    public static Handler mainHandler = new Handler();

    @Nullable
    public String processName = "conf";
    public static ConfStateTracker stateHolder = new ConfStateTracker();
    public boolean processDied = false;
    public boolean ptDispatched = false;

    public class ConfDeathRecipient implements IBinder.DeathRecipient {
        public ConfDeathRecipient(IBinder binder) {
        }

        @Override
        public void binderDied() {
            ZMLog.warn(logTag, new StringBuilder(24).append("conf process binderDied").toString());
            ConfProcessContext.this.processDied = false;
        }
    }

    public ConfProcessContext(Context base) {
        super(base);
    }

    public int getConfProcessId() {
        // -1 is returned whenever the id cannot be found or parsed, and isConfProcessRunning reads
        // any value not above zero as no process.
        int pid = -1;
        File file2 = getFilesDir();
        if (file2 == null) {
            ZMLog.error(logTag, "getConfProcessId, getFilesDir returned null");
            return pid;
        }

        String filePath = file2.getAbsolutePath();
        // Ensures one separator before the file name, e.g. /data/files becomes
        // /data/files/conf_process_id.
        if (!filePath.endsWith("/")) {
            filePath = filePath + "/";
        }

        String pidFilePath = filePath + "conf_process_id";
        File pidFile = new File(pidFilePath);

        if (pidFile.exists()) {
            try (FileInputStream ins = new FileInputStream(pidFile)) {
                // Sizes the buffer from available() and reads once, so the file must hold a bare
                // decimal number; any whitespace or newline makes parseInt throw, which is logged
                // and yields -1.
                byte[] pidStrBytes = new byte[ins.available()];
                ins.read(pidStrBytes);
                String pidStr = new String(pidStrBytes);
                return Integer.parseInt(pidStr);
            } catch (Exception e) {
                ZMLog.logException(logTag, e, "getConfProcessId, File read failed");
            }
        }
        return pid;
    }

    public boolean isConfProcessRunning() {
        return getConfProcessId() > 0 || processDied;
    }

    // Re-checks every interval until the conf process is gone or the timeout has run out
    public final void killConfInPt(@Nullable final ConfKillCallback callback, @NonNull final Runnable task, final long timeout, final long interval) {
        // Once the process is gone, idle messages are dispatched before the optional callback
        // fires, and polling stops.
        if (!isConfProcessRunning()) {
            PTApp.getInstance().dispatchIdleMessage();
            if (callback != null) {
                callback.onConfKilled();
            }
            return;
        }
        // Example: timeout 1000 and interval 250 repost with 750, 500, 250 and 0, so the task runs
        // on the fifth call, provided ptDispatched is set by then.
        if (timeout <= 0 && ptDispatched) {
            task.run();
            return;
        } else {
            ZMLog.info(logTag, "killConfInPt timeout=%d", timeout);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each repost lowers the remaining timeout by one interval and keeps the same
                    // callback and task.
                    ConfProcessContext.this.killConfInPt(callback, task, timeout - interval, interval);
                }
            }, interval);
        }
    }

}
