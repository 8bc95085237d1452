package app.sip.history;

import android.view.View;

/** Hears the taps on the shared-lines list's rows and their buttons: the tapped view and the row's position. */
public interface SharedLineClickHandler extends HistoryItem.OnItemClickListener {
    void onItemClick(View view, int position);
}
