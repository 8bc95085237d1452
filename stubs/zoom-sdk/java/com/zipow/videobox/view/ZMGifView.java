// Stand-in for the conference SDK's ZMGifView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ZMGifView extends android.widget.LinearLayout {
    public ZMGifView(android.content.Context context) {
        super(context);
    }

    public static String q;

    public com.zipow.videobox.util.ZMGlideRequestListener o;

    public String l;

    public Object n_3;

    public ZMGifView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** The GIF file shown; nothing is animated here. */
    public void setGifResourse(String path) {
        l = path;
    }
}
