/*
 * Contract for list entries that expose a title, a numeric id, and resource ids for a label and an
 * icon.
 */
package app.meeting.ui;

public interface TitledItem {
    int getLabelRes();

    String getTitle();

    long getId();

    int getIconRes();
}
