// Stand-in for the conference SDK's segmented tab bar (us.zoom.androidlib, not available here): keeps
// the current tab and the listener the project reads.
package us.zoom.androidlib.widget.segement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.segment.TabSelectListener;

public class ZMSegmentTabLayout extends LinearLayout {
    /** The current tab. */
    public int h;
    public TabSelectListener I;

    public ZMSegmentTabLayout(Context context) {
        super(context);
    }

    public ZMSegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentTab(int position) {
        h = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
