// Stand-in for the conference SDK's ZMHtmlUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

public class ZMHtmlUtil {
    public interface OnURLSpanClickListener {
        default void onClick(android.view.View p0, String p1, String p2) {
        }
    }

    public static CharSequence a(android.content.Context p0, String p1, Object p2) {
        return null;
    }
}
