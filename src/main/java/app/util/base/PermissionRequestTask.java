package app.util.base;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Before runtime permissions (Android M), delivers the permission result at once: each permission
 * is granted or not as the manifest declares it.
 */
public class PermissionRequestTask implements Runnable {
    public final String[] permissions;
    public final ZMActivity activity;
    public final int requestCode;

    public PermissionRequestTask(@NonNull String[] permissions, @NonNull ZMActivity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] results = new int[permissions.length];
        PackageManager pm = activity.getPackageManager();
        String pkg = activity.getPackageName();
        for (int i = 0; i < permissions.length; i++) {
            results[i] = pm.checkPermission(permissions[i], pkg);
        }
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
