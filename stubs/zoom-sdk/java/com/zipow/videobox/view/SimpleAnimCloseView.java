// Stand-in for the conference SDK's SimpleAnimCloseView (a pill that shrinks from its open width to
// its closed width, not available here): the two widths are data its host hands in, and its true
// width is the width it is laid out with.
package com.zipow.videobox.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleAnimCloseView extends FrameLayout {
    /** The open width. */
    public int a;
    /** The closed width. */
    public int b;

    public SimpleAnimCloseView(Context context) {
        super(context);
    }

    /** The animated width of the view, for an ObjectAnimator on "trueWidth". */
    public static class a {
        private final SimpleAnimCloseView view;

        public a(SimpleAnimCloseView view) {
            this.view = view;
        }

        public int getTrueWidth() {
            return view.getWidth();
        }

        public void setTrueWidth(int width) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = width;
                view.setLayoutParams(params);
            }
        }
    }
}
