// Stand-in for the conference SDK's file search result list (not available here): a plain list view
// that file rows report their taps to.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.widget.ListView;

public class MMContentSearchFilesListView extends ListView implements MMZoomFileView.a_2 {
    public MMContentSearchFilesListView(Context context) {
        super(context);
    }
}
