package app.util.list;

/**
 * A list row with a label, an optional sub-label (null for none) and a selected state.
 */
public interface SelectableItem {
    String getLabel();

    String getSubLabel();

    boolean isSelected();
}
