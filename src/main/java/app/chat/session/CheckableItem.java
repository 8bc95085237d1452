package app.chat.session;

import app.util.list.SelectableItem;

/** One of the numbers an SMS can be sent from; checked when it is the one chosen. */
public class CheckableItem implements SelectableItem {
    public final String number;
    public boolean checked;

    public CheckableItem(String number) {
        this.number = number;
    }

    @Override
    public String getLabel() {
        return number;
    }

    @Override
    public String getSubLabel() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return checked;
    }
}
