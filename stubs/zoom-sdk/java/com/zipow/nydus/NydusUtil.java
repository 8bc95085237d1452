// Stand-in for the conference SDK's NydusUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.nydus;

public class NydusUtil {
    public static int getNumberOfCameras() {
        return 0;
    }

    public static int getFrontCameraId() {
        return 0;
    }

    public static void getCameraInfo(int p0, android.hardware.Camera.CameraInfo p1) {
    }

    public static int getRealCameraOrientation(int p0) {
        return 0;
    }
}
