/*
 * onCreateDialog creates the list adapter, fills it through refreshList, and hands it to an
 * AlertDialog along with a SortModeClickListener holding this fragment and the list. refreshList
 * does nothing until items exists, so it must come after the adapter is made.
 */
package app.chat.thread;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.util.widget.ActionItemList;
import app.util.widget.ListItem;
import lib.core.common.util.RecurrenceUtil;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Picks how a meeting repeats: one option per recurrence type, the option's action being the
 * type's ordinal.
 */
public class SortDialogFragment extends ZMDialogFragment {
    @NonNull
    public RecurrenceUtil.RecurrenceType selectedType = RecurrenceUtil.RecurrenceType.NONE;
    @Nullable
    public ActionItemList<SortOption> items;

    /** One recurrence type in the list. */
    public static class SortOption extends ListItem {
        public SortOption(int action, String label) {
            super(action, label);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The second argument is the showSelection flag of ActionItemList's constructor.
        items = new ActionItemList<>(requireContext(), true);
        refreshList();
        return new android.app.AlertDialog.Builder(requireContext())
                .setAdapter(items, new SortModeClickListener(this, items))
                .create();
    }

    /** Rebuilds the options, marking the selected type. */
    public void refreshList() {
        if (items == null) {
            return;
        }
        List<SortOption> options = new ArrayList<>();
        // values() runs in declaration order, so the type declared third gets action 2 and its
        // enum name as label.
        for (RecurrenceUtil.RecurrenceType type : RecurrenceUtil.RecurrenceType.values()) {
            SortOption option = new SortOption(type.ordinal(), type.name());
            option.setSelected(type == selectedType);
            options.add(option);
        }
        // Replaces the whole list, so repeated refreshes never duplicate options.
        items.setItems(options);
    }
}
