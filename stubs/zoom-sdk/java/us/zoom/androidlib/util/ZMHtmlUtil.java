// Stand-in for the conference SDK's ZMHtmlUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

public class ZMHtmlUtil {
    public interface OnURLSpanClickListener {
        default void onClick(android.view.View p0, String p1, String p2) {
        }
    }

    /** The HTML text as styled text (links are plain URL spans here). */
    public static CharSequence a(android.content.Context p0, String p1, Object p2) {
        return p1 == null ? null : android.text.Html.fromHtml(p1);
    }
}
