/*
 * Action-row adapter that always shows selection, replacing the base check mark with its own icon
 * resource and adding the selected state to the label's accessibility text.
 */
package app.util.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

/**
 * An action-row list whose selected row carries the given check icon, and whose check is read out
 * with the given accessibility text.
 */
public class ListItemAdapter<T extends ListItem> extends ActionItemList<T> {
    public final int selectedIconRes;
    public final String selectedDescription;

    public ListItemAdapter(Context context, int selectedIconRes, String selectedDescription) {
        super(context, true);
        this.selectedIconRes = selectedIconRes;
        this.selectedDescription = selectedDescription;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) super.getView(position, convertView, parent);
        CheckedTextView label = (CheckedTextView) row.getChildAt(0);
        boolean selected = items.get(position).isSelected();
        // Overwrites the check mark the base getView set, so only selectedIconRes is shown.
        label.setCheckMarkDrawable(selected ? selectedIconRes : 0);
        // For a selected row labelled "Mute" with description "selected", screen readers hear
        // "Mute, selected"; unselected rows read just the label.
        label.setContentDescription(selected ? label.getText() + ", " + selectedDescription : label.getText());
        return row;
    }
}
