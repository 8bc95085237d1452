/*
 * Holds one row's data for the action-list adapters: an action code, a label, an optional
 * sub-label, a text colour, an icon, and the selected and disabled flags that decide the check
 * mark and whether the row can be tapped.
 */
package app.util.widget;

import android.graphics.drawable.Drawable;

import app.util.list.SelectableItem;

/**
 * One row of an action list: the action it stands for, its label and optional sub-label, text
 * colour and icon, and whether it is selected or disabled.
 */
public class ListItem implements SelectableItem {
    /**
     * Action code set by the creator; 0 when built with the empty or the label-and-sub-label
     * constructor.
     */
    private int action;
    private String label;
    /**
     * Null means the adapters hide the sub-label view.
     */
    private String subLabel;
    /** Text colour; 0 keeps the default. */
    private int textColor;
    private Drawable icon;
    private boolean selected;
    private boolean disable;

    public ListItem() {
    }

    public ListItem(int action, String label) {
        this.action = action;
        this.label = label;
    }

    public ListItem(int action, String label, int textColor) {
        this(action, label);
        this.textColor = textColor;
    }

    /**
     * Both action and textColor stay 0, so the label keeps its default colour.
     */
    public ListItem(String label, String subLabel) {
        this.label = label;
        this.subLabel = subLabel;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getSubLabel() {
        return subLabel;
    }

    public int getTextColor() {
        return textColor;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    @Override
    public String toString() {
        // Returns the label, which is null when none was set.
        return label;
    }
}
