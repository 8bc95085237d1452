// Stand-in for the conference SDK's AvatarView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class AvatarView extends android.widget.LinearLayout {
    public AvatarView(android.content.Context context) {
        super(context);
    }

    public AvatarView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static class a {
        public Object a;

        public Object c;

        public Object b;

        public Object d;
    }

    public void d(com.zipow.videobox.view.AvatarView.a p0) {
    }

    /** Shows the picture at the path; without one, the plain avatar. */
    public void d(String path) {
    }
}
