/*
 * Menu row that takes the label before the id, unlike ListItem's constructor; a text color of 0
 * keeps the default.
 */
package app.message.reaction;

import app.util.widget.ListItem;

public class ReactionMenuItem extends ListItem {
    public ReactionMenuItem(String label, int id) {
        super(id, label);
    }

    public ReactionMenuItem(String label, int id, int textColor) {
        super(id, label, textColor);
    }
}
