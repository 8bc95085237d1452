/*
 * List item holding an option title; the constructor passes view type, then title, to ListItem.
 */
package app.sip.history;

import app.util.widget.ListItem;

public class SipOptionItem extends ListItem {
    public SipOptionItem(String title, int viewType) {
        super(viewType, title);
    }
}
