/*
 * Stores the application context and the video cache in static fields in onCreate, and wraps the
 * default uncaught-exception handler in a CrashlyticsHandler. The download manager and its
 * notification helper are made on first request and then reused. The manager stores downloads in
 * that same cache, so it must not be requested before onCreate has run. Data source and renderer
 * factories are built fresh for each caller.
 */
package com.teldenix.thinkspace;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.teldenix.thinkspace.utils.CrashlyticsHandler;
import com.teldenix.thinkspace.utils.VideoCache;
import com.teldenix.thinkspace.utils.exo.DemoDownloadService;

/**
 * The application: keeps the application context and the video cache for the rest of the app.
 */
public class MainApplication extends Application {
    public static final Companion Companion = new Companion();

    /**
     * Null until onCreate runs.
     */
    public static Context appContext;

    public static SimpleCache simpleCache;

    private DownloadManager downloadManager;

    private DownloadNotificationHelper downloadNotificationHelper;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        simpleCache = VideoCache.INSTANCE.getInstance(this);
        // Wraps only an existing default handler; when none is set, nothing is installed.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashlyticsHandler(handler));
        }
    }

    /** Downloads for offline playback go into the video cache (DemoDownloadService). */
    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            // Made once per application, with the synchronized method keeping two first calls from
            // racing. It uses an ExoPlayer database provider for download state and plain HTTP for
            // fetching.
            downloadManager = new DownloadManager(this, new ExoDatabaseProvider(this), simpleCache, new DefaultHttpDataSource.Factory());
        }
        return downloadManager;
    }

    public synchronized DownloadNotificationHelper getDownloadNotificationHelper() {
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper = new DownloadNotificationHelper(this, DemoDownloadService.DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return downloadNotificationHelper;
    }

    /** The players' network source (the screens read it through the video cache themselves). */
    public DataSource.Factory buildDataSourceFactory() {
        return new DefaultDataSourceFactory(this, new DefaultHttpDataSource.Factory());
    }

    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        // True prefers extension renderers over the built-in ones; false still allows them, but
        // after the built-in ones.
        return new DefaultRenderersFactory(this).setExtensionRendererMode(preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    /**
     * Gives the same static context through an instance, for callers that reach it through
     * Companion.
     */
    public static final class Companion {
        public Context getAppContext() {
            return appContext;
        }
    }
}
