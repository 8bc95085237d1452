// Stand-in for the conference SDK's contact picker list (not available here): a plain list view
// knowing the picker's fragment.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class MMSelectContactsListView extends ListView {
    /** The picker's fragment, whose arguments carry the caller's extras. */
    public Fragment A;

    public MMSelectContactsListView(Context context) {
        super(context);
    }
}
