// Stand-in for the conference SDK's permission helper of its photo picker (not available here): the
// device's answer for the storage permission.
package com.zipow.videobox.util.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsUtils {
    public static boolean checkReadStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
