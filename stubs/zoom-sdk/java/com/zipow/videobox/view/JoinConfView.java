// Stand-in for the conference SDK's JoinConfView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class JoinConfView extends android.widget.LinearLayout {
    public JoinConfView(android.content.Context context) {
        super(context);
        o = new android.widget.EditText(context);
        a_4 = new android.widget.EditText(context);
        b_3 = new android.widget.EditText(context);
    }

    /** The meeting link field. */
    public android.widget.EditText o;

    /** The meeting number field. */
    public android.widget.EditText a_4;

    /** The field that takes the focus after a saved meeting is picked. */
    public android.widget.EditText b_3;

    /**
     * The join view's own listener of its saved-meetings list, an anonymous class of the SDK that
     * the decompiler wrote as JoinConfView$c; this$0 is its outer join view, named as callers read it.
     */
    public static class SavedMeetingCallback extends e_2.a {
        public final JoinConfView this$0;

        public SavedMeetingCallback(JoinConfView joinConfView) {
            this.this$0 = joinConfView;
        }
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
