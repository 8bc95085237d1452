package app.meeting.ui;

/**
 * A list row that sorts by a key.
 */
public interface SortableItem {
    String getSortKey();
}
