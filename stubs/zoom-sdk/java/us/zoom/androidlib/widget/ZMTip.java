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
}
