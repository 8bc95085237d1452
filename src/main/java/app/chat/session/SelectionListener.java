/*
 * After a pick in the round list dialog, marks only the CheckableItem at the chosen index as
 * checked in the options adapter, then refreshes the fragment's title and selection. Cancel and
 * close do nothing.
 */
package app.chat.session;

import app.meeting.ui.RoundListDialog;
import app.meeting.ui.SelectableListAdapter;
import app.util.list.SelectableItem;

public class SelectionListener implements RoundListDialog.Listener {
    public final SmsFragment fragment;

    public SelectionListener(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int index) {
        SelectableListAdapter optionsAdapter = fragment.optionsPanel.optionsAdapter;
        if (optionsAdapter != null) {
            // Items that are not CheckableItem are skipped but still count toward the index, so
            // index 2 checks the third row only if that row is a CheckableItem.
            for (int i = 0; i < optionsAdapter.items.size(); i++) {
                SelectableItem item = optionsAdapter.getItem(i);
                if (item instanceof CheckableItem) {
                    ((CheckableItem) item).checked = i == index;
                }
            }
        }
        // The title and selection refresh run even when the adapter is null.
        fragment.updateTitle();
        SmsFragment.refreshSelection(fragment);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClose() {

    }
}
