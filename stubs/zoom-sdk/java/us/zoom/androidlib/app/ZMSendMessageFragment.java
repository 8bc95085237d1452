// Stand-in for the conference SDK's ZMSendMessageFragment (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.app;

public class ZMSendMessageFragment extends us.zoom.androidlib.app.ZMDialogFragment {
    public static void b1(android.content.Context p0, androidx.fragment.app.FragmentManager p1, Object p2, Object p3, String p4, String p5, String p6, String p7, String p8, int p9) {
    }
}
