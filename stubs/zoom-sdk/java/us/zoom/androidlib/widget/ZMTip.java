// Stand-in for the conference SDK's tip bubble view (us.zoom.androidlib, not available here): a
// plain vertical container for the tip's content.
package us.zoom.androidlib.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ZMTip extends LinearLayout {
    public ZMTip(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void c(android.view.View p0, int p1) {
    }

    public android.view.View a_4;

    public Object y;

    public void f() {
    }

    public Object v;

    public Object x;

    public android.view.View anchorView;

    public Object wantArgn;

    public void refreshLayout() {
    }

    public void setCornerArcSize(float p0) {
    }

    public void setBorderColor(int p0) {
    }

    public void e(float p0, int p1, int p2, int p3) {
    }
}
