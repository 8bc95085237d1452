package app.meeting.ui;

import android.app.Activity;

/**
 * A screen with a search button (SearchRequestListener): the button asks the screen's activity for
 * a search; activity is null while the screen is not shown.
 */
public class SearchOwner {
    public Activity activity;
}
