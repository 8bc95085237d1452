// Stand-in for the conference SDK's JoinConfView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class JoinConfView extends android.widget.LinearLayout {
    public JoinConfView(android.content.Context context) {
        super(context);
    }

    public static class c {
    }

    public static class e_2 {
        public static class a {
        }

        public com.zipow.videobox.view.JoinConfView.e_2.a a;

        public void dismiss() {
        }
    }

    public Runnable y;

    public void d(int p0) {
    }
}
