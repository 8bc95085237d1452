package app.conf.events;

import android.content.Context;
import android.content.ContextWrapper;

import com.teldenix.thinkspace.MainApplication;

import us.zoom.androidlib.app.ZMActivity;

/**
 * The application context of the meeting layer, itself a Context, so it can be handed to code
 * that needs one outside any screen.
 */
public class AppContextHolder extends ContextWrapper {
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
}
