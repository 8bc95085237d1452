// Stand-in for the conference SDK's HeadsetUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

public class HeadsetUtil {
    public static us.zoom.androidlib.util.HeadsetUtil c() {
        return null;
    }

    public boolean c;

    public boolean d;

    public boolean f() {
        return false;
    }

    public boolean e;
}
