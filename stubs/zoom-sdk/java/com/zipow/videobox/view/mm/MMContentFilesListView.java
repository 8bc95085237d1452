// Stand-in for the conference SDK's shared-files list of a chat (native-backed, not available
// here): without the SDK's file store there are no files to load.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.widget.LinearLayout;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.SwipeRefreshPinnedSectionRecyclerView;

public class MMContentFilesListView extends LinearLayout implements SwipeRefreshPinnedSectionRecyclerView.b {
    public MMContentFilesListView(Context context) {
        super(context);
    }

    /** Reloads the files from the SDK's file store, which is empty here. */
    public void D() {
    }
}
