/*
 * Plain SelectableItem that holds a label, a sub-label and a selection flag in public fields,
 * which its getters return unchanged.
 */
package app.meeting.ui;

import app.util.list.SelectableItem;

public class RemoveClickHandler implements SelectableItem {
    public String subLabel;
    public String label;
    public boolean selected;

    @Override
    public String getSubLabel() {
        return subLabel;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }
}
