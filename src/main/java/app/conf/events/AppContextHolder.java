package app.conf.events;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Process;

import com.teldenix.thinkspace.MainApplication;

import us.zoom.androidlib.app.ZMActivity;

/**
 * The application context of the meeting layer, itself a Context, so it can be handed to code
 * that needs one outside any screen.
 */
public class AppContextHolder extends ContextWrapper {
    public static final String TAG = AppContextHolder.class.getSimpleName();
    private static AppContextHolder instance;
    /** Set when a meeting is joined with the app's own meeting screens instead of the SDK's. */
    private boolean sdkCustomUi;
    /** The sign-in process's service as seen from the meeting process; null while it isn't bound. */
    public com.zipow.videobox.IPTService ptService;

    private AppContextHolder(Context base) {
        super(base);
    }

    public static synchronized AppContextHolder getInstance() {
        if (instance == null || instance.getBaseContext() != MainApplication.getAppContext()) {
            instance = new AppContextHolder(MainApplication.getAppContext());
        }
        return instance;
    }

    public static Context getAppContext() {
        return MainApplication.getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Context getGlobalContext() {
        return getAppContext();
    }

    public static Context getNonNullContext() {
        return getInstance();
    }

    /** The activity in front, or null when none is resumed. */
    public static Context getActiveContext() {
        return ZMActivity.frontActivity;
    }

    public void setSdkCustomUi(boolean sdkCustomUi) {
        this.sdkCustomUi = sdkCustomUi;
    }

    /** The id of the process this runs in. */
    public int getProcessId() {
        return Process.myPid();
    }

    /**
     * Kills the conference process, if one has stored its pid (ConfProcessContext) and it is not
     * this process.
     */
    public void killConfProcess() {
        int pid = new ConfProcessContext(this).getConfProcessId();
        if (pid > 0 && pid != Process.myPid()) {
            Process.killProcess(pid);
        }
    }

    /** Redraws the activity in front, if one is resumed. */
    public void refresh() {
        ZMActivity front = ZMActivity.frontActivity;
        if (front != null) {
            front.recreate();
        }
    }

    /** Once the meeting-end message is gone, the ended meeting's conference process goes too. */
    public void onMeetingEndMessageDismissed() {
        killConfProcess();
    }
}
