/*
 * Click handler that asks the owner's activity to start a search, and does nothing when the owner
 * has no activity.
 */
package app.meeting.ui;

import android.view.View;

import us.zoom.androidlib.app.ZMActivity;

public class SearchRequestListener implements View.OnClickListener {

    public final SearchOwner owner;

    public SearchRequestListener(SearchOwner owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // request search on the owner's activity
        ZMActivity activity = (ZMActivity) owner.activity;
        if (activity != null){
            activity.onSearchRequested();
        }

    }
}
