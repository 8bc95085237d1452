// Stand-in for the conference SDK's AppUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.cmmlib;

public class AppUtil {
    public static boolean getDataPath(boolean p0, boolean p1) {
        return false;
    }

    /** A new empty file in the folder, named from the prefix with the extension; null when it can't be made. */
    public static String createTempFile(String prefix, String dir, String extension) {
        try {
            return java.io.File.createTempFile(prefix, "." + extension, new java.io.File(dir)).getPath();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
