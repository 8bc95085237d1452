package app.meeting.dialogs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;

/** A menu in a dialog: each entry shows its label, and a tap on it runs its action and closes the menu. */
public class MenuDialog {

    /** What a menu entry does when it is picked. */
    public abstract static class Action {
        public abstract void perform();
    }

    private final Context context;
    private final ActionItemList<ListItem> entries;
    private final List<Action> actions = new ArrayList<>();

    public MenuDialog(Context context) {
        this.context = context;
        this.entries = new ActionItemList<>(context, false);
    }

    public MenuDialog add(String label, Action action) {
        entries.items.add(new ListItem(actions.size(), label));
        actions.add(action);
        return this;
    }

    public AlertDialog2 show() {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setAdapter(entries, (dialog, which) -> actions.get(which).perform());
        AlertDialog2 dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
