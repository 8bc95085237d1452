package app.meeting.ui;

import android.content.Context;

import app.util.list.SelectableItem;

/**
 * A row of the caller-id list: a label and a sub-label that a subclass fills from its data
 * ({@link #prepare}) and may reword for the screen ({@link #updateSubLabel}).
 */
public abstract class SimpleListItem implements SelectableItem {
    public String label;
    public String subLabel;
    public boolean selected;

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getSubLabel() {
        return subLabel;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /** Fills the labels from the item's data; nothing to fill by default. */
    public void prepare(Context context) {
    }

    /** Rewords the sub-label for the screen; kept as it is by default. */
    public void updateSubLabel(Context context) {
    }
}
