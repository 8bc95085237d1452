/*
 * ExoPlayer download service that runs the application's shared DownloadManager in the foreground.
 * While work runs, it shows a progress notification built from the current download list. On API
 * 21 and later it lets a platform job scheduler restart work. It posts a separate completed or
 * failed notification for each download that finishes. The manager and the notification helper
 * both come from MainApplication, so the application object must be that class.
 */
package com.teldenix.thinkspace.utils.exo;

import android.app.Notification;
import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;

import java.util.List;

public class DemoDownloadService extends DownloadService {

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * Id 1 belongs to the foreground progress notification, so terminal notifications start at 2.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    /**
     * Job ids and notification ids are separate id spaces, so sharing the value 1 causes no clash.
     */
    private static final int JOB_ID = 1;

    public DemoDownloadService() {
        super(
                FOREGROUND_NOTIFICATION_ID,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                R.string.exo_download_notification_channel_name,
                0);
    }

    @Override
    public DownloadManager getDownloadManager() {
        MainApplication application = (MainApplication) getApplication();
        DownloadManager downloadManager = application.getDownloadManager();
        DownloadNotificationHelper downloadNotificationHelper = application.getDownloadNotificationHelper();

        // Starting at id 2 keeps completion and failure notices from replacing the foreground
        // notification, which uses id 1.
        downloadManager.addListener(new TerminalStateNotificationHelper(this, downloadNotificationHelper, 2));

        return downloadManager;
    }

    @Override
    public PlatformScheduler getScheduler() {
        // PlatformScheduler relies on JobScheduler, which needs API 21. Older devices get null and
        // no scheduler-driven restarts.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    public Notification getForegroundNotification(List<Download> downloads) {
        // Progress notification with the down-arrow icon, no tap intent and no message,
        // summarizing the downloads passed in.
        return ((MainApplication) getApplication())
                .getDownloadNotificationHelper()
                .buildProgressNotification(this, R.drawable.ic_arrow_down,null,null,downloads);
    }

    /**
     * Listener that turns finished downloads into standalone notifications, each under a fresh id,
     * so earlier ones stay visible.
     */
    public static final class TerminalStateNotificationHelper implements DownloadManager.Listener {
        private final Context context;
        private final DownloadNotificationHelper notificationHelper;
        private int nextNotificationId;

        public TerminalStateNotificationHelper(
                Context context, DownloadNotificationHelper notificationHelper, int firstNotificationId) {
            // Keeps the application context, not the one passed in, so the listener holds no
            // reference to the service itself.
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            nextNotificationId = firstNotificationId;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            int state = download.state;
            Notification notification;
            // The request's custom data, decoded as UTF-8, becomes the notification text. The text
            // shown is therefore whatever string was stored there when the download was requested.
            if (state == Download.STATE_COMPLETED) {
                notification =
                        notificationHelper.buildDownloadCompletedNotification(
                                context, R.drawable.ic_down,
                                /* contentIntent= */ null,
                                Util.fromUtf8Bytes(download.request.data));
            } else if (state == Download.STATE_FAILED) {
                notification =
                        notificationHelper.buildDownloadFailedNotification(
                                context, R.drawable.ic_down,
                                /* contentIntent= */ null,
                                Util.fromUtf8Bytes(download.request.data));
            } else {
                // Any other state, such as queued, downloading, stopped, removing or restarting,
                // posts nothing.
                return;
            }
            // Post-increment: the first finished download uses id 2, the next 3, and so on.
            NotificationUtil.setNotification(context, nextNotificationId++, notification);

        }
    }
}
