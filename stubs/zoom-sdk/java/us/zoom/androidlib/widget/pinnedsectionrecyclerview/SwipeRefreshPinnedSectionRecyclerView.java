// Stand-in for the conference SDK's pull-to-refresh list with pinned section headers
// (us.zoom.androidlib, not available here): a SwipeRefreshLayout holding the listener the project
// reads.
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshPinnedSectionRecyclerView extends SwipeRefreshLayout {
    /** Told before the empty view shows, and on refresh. */
    public interface b {
    }

    public b g;

    public SwipeRefreshPinnedSectionRecyclerView(Context context) {
        super(context);
    }

    public SwipeRefreshPinnedSectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
