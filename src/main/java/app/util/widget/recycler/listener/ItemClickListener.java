package app.util.widget.recycler.listener;

import android.view.View;

/** A tap on a list row, by its position. */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
