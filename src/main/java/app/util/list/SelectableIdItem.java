package app.util.list;

import android.content.Context;

/** A list row with an id, whose label and sub-label are read again by refresh. */
public interface SelectableIdItem extends SelectableItem {
    String getId();

    void refresh(Context context);
}
