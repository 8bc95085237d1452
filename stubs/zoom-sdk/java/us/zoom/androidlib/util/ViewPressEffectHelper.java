// Stand-in for the conference SDK's ViewPressEffectHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

public class ViewPressEffectHelper {
    public static void a(android.view.View p0) {
    }
}
