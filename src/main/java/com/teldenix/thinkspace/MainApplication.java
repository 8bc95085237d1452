package com.teldenix.thinkspace;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.teldenix.thinkspace.utils.CrashlyticsHandler;
import com.teldenix.thinkspace.utils.VideoCache;

/**
 * The application: keeps the application context and the video cache for the rest of the app.
 */
public class MainApplication extends Application {
    public static final Companion Companion = new Companion();

    public static Context appContext;

    public static SimpleCache simpleCache;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        simpleCache = VideoCache.INSTANCE.getInstance(this);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashlyticsHandler(handler));
        }
    }

    public static final class Companion {
        public Context getAppContext() {
            return appContext;
        }
    }
}
